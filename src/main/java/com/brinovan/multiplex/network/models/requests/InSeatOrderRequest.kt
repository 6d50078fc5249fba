package com.brinovan.multiplex.network.models.requests

import com.brinovan.multiplex.network.models.schema.FoodOrder
import d9.c_2

class InSeatOrderRequest(
    @c_2("SessionId")
    var sessionId: String? = null,
    @c_2("CinemaId")
    var cinemaId: String? = null,
    @c_2("MovieSessionId")
    var movieSessionId: Int? = null,
    @c_2("ClientId")
    var clientId: String? = null,
    @c_2("FoodOrder")
    var foodOrder: List<FoodOrder>? = null
)
