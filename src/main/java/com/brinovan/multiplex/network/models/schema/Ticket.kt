/*
 * Maps one ticket type from JSON through Gson, with both codes defaulting to empty strings, the
 * price to 0, the redemption flag to false and the barcode header list to null when fields are
 * missing.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

/**
 * Информация для каждого типа билета
 */
class Ticket {
    @SerializedName(value = "BarcodeHeaders")
    var barcodeHeaders: List<String>? = null
    @SerializedName(value = "IsRedemptionTicket")
    var isRedemptionTicket: Boolean = false
    @SerializedName(value = "PriceInCents")
    var priceInCents: Int = 0
    @SerializedName(value = "AreaCategoryCode")
    var areaCategoryCode: String = ""
    @SerializedName(value = "TicketTypeCode")
    var ticketTypeCode: String = ""
}
