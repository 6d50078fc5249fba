/*
 * Wraps the reservation reply, whose order details sit under the Order key.
 */
package com.brinovan.multiplex.network.models.order_deprecate

import com.google.gson.annotations.SerializedName as JsonName

class ReserveTicketsResponse(
    @JsonName("Order") var order: ReserveTicketsOrderResponse
)
