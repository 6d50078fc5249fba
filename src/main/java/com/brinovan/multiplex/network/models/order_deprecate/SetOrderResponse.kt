package com.brinovan.multiplex.network.models.order_deprecate

import d9.JsonName

class SetOrderResponse(
    @JsonName("url_checkout") var paymentUrl: String = "",
    @JsonName("url_privatpay") var privatUrl: String = ""
)
