/*
 * Holds the two payment links from the order reply. Each link stays empty when its key is missing.
 */
package com.brinovan.multiplex.network.models.order_deprecate

import com.google.gson.annotations.SerializedName as JsonName

class SetOrderResponse(
    @JsonName("url_checkout") var paymentUrl: String = "",
    @JsonName("url_privatpay") var privatUrl: String = ""
)
