/*
 * Gson reads the reply to an order return into a status string and a message.
 */
package com.brinovan.multiplex.network.models.order_deprecate

import com.google.gson.annotations.SerializedName as JsonName

class ReturnOrderResponse(
    @JsonName("status") var status: String,
    @JsonName("message") var message: String
)
