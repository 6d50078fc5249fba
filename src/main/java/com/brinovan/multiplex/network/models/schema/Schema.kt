package com.brinovan.multiplex.network.models.schema

import d9.c_2

class Schema {
    @c_2("ResponseCode")
    var responseCode: Int = 0

    @c_2("SeatLayoutData")
    var seatLayoutData: SeatLayoutData? = null

    @c_2("SessionInfo")
    var sessionInfo: SessionInfo? = null

    @c_2("SessionTickets")
    var sessionTickets: List<Ticket>? = null

    val isKinodromSchema: Boolean
        get() = sessionInfo?.attributes?.contains("CAR") ?: false

    val isPouf: Boolean
        get() = sessionInfo?.attributes?.contains("POUF") ?: false
}
