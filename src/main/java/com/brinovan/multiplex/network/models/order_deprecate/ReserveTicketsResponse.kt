package com.brinovan.multiplex.network.models.order_deprecate

import d9.JsonName

class ReserveTicketsResponse(
    @JsonName("Order") var order: ReserveTicketsOrderResponse
)
