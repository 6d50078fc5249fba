package com.brinovan.multiplex.network.models.schema

import d9.c_2

class DeliveryInfo(
    @c_2("Seats")
    val seats: List<CinemaSeat>? = null,
    @c_2("Comment")
    val comment: String? = null
)
