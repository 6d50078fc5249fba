package com.brinovan.multiplex.network.models.schema

import d9.c_2

/**
 * Данные от сервера с информацией для каждого типа билета
 */
class TicketsResponse {
    @c_2(value = "ResponseCode")
    var responseCode: Int = 0
    @c_2(value = "Tickets")
    var tickets: List<Ticket>? = null
}
