package com.brinovan.multiplex.network.models.requests

import d9.c_2

class InSeatItemsRequest(
    @c_2("CinemaId")
    var cinemaId: String = "",
    @c_2("ClientId")
    var clientId: String = ""
)
