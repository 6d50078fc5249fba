package com.brinovan.multiplex.network.models.order_deprecate

import d9.JsonName

class ReturnOrderResponse(
    @JsonName("status") var status: String,
    @JsonName("message") var message: String
)
