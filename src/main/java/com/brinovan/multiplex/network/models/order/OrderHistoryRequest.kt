package com.brinovan.multiplex.network.models.order

import json.JsonName

class OrderHistoryRequest(
    @JsonName("offset")
    val offset: Int = 0,
    @JsonName("limit")
    val limit: Int = 0
)
