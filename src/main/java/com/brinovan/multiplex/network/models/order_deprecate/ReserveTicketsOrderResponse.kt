/*
 * Holds the order part of a ticket reservation reply, which Gson fills from the annotated JSON
 * keys. Money amounts are whole cents held as Int, so a value of 1250 means 12.50 in the main
 * currency unit.
 */
package com.brinovan.multiplex.network.models.order_deprecate

import com.google.gson.annotations.SerializedName as JsonName

class ReserveTicketsOrderResponse(
    @JsonName("BookingFeeValueCents") var bookingFreeValueCents: Int = 0,
    @JsonName("CinemaId") var cinemaId: String = " ",
    @JsonName("TotalOrderCount") var totalOrderCount: Int = 0,
    @JsonName("TotalTicketFeeValueInCents") var totalTicketFreeValueInCents: Int = 0,
    @JsonName("TotalValueCents") var totalValueCents: Int = 0,
    @JsonName("UserSessionId") var userSessionId: String = "",
    @JsonName("VistaBookingNumber") var vistaBookingNumber: Int = 0,
    @JsonName("VistaTransactionNumber") var vistaTransactionNumber: Int = 0
)
