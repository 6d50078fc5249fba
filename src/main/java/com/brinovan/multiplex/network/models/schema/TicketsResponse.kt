package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

/**
 * Данные от сервера с информацией для каждого типа билета
 */
class TicketsResponse {
    /**
     * This is 0 if the field is absent, and tickets stays null unless the server sends the list.
     */
    @SerializedName(value = "ResponseCode")
    var responseCode: Int = 0
    @SerializedName(value = "Tickets")
    var tickets: List<Ticket>? = null
}
