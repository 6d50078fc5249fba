package com.brinovan.multiplex.network.models.schema

import d9.c_2

/**
 * Информация для каждого типа билета
 */
class Ticket {
    @c_2(value = "BarcodeHeaders")
    var barcodeHeaders: List<String>? = null
    @c_2(value = "IsRedemptionTicket")
    var isRedemptionTicket: Boolean = false
    @c_2(value = "PriceInCents")
    var priceInCents: Int = 0
    @c_2(value = "AreaCategoryCode")
    var areaCategoryCode: String = ""
    @c_2(value = "TicketTypeCode")
    var ticketTypeCode: String = ""
}
