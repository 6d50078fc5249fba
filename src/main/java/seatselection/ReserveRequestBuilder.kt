/*
 * Builds the seat and ticket-type parts of a ticket reservation request from the seats a user
 * picked. buildReserveParts walks the SeatItems in order and asks buildTicketType for one ticket
 * type per item. It then expands each item into one or more SelectedSeat entries. The object holds
 * no state, and each call works only on its arguments.
 */
package seatselection

import com.brinovan.multiplex.network.models.order_deprecate.ReserveTicketsRequest
import com.brinovan.multiplex.network.models.schema.Seat
import com.brinovan.multiplex.network.models.schema.Ticket
import rx.subjects.PublishSubject

object ReserveRequestBuilder {

    /**
     * A seat with no position gets -1 for its area, row and column.
     */
    private fun seatToSelectedSeat(s: SeatItem) = ReserveTicketsRequest.SelectedSeat(
        areaCategoryCode = s.seat.category,
        areaNumber = s.seat.position?.areaNumber ?: -1,
        rowIndex = s.seat.position?.rowIndex ?: -1,
        columnIndex = s.seat.position?.columnIndex ?: -1
    )

    private fun groupToSelectedSeat(category: String, g: Seat.SeatInGroup) =
        ReserveTicketsRequest.SelectedSeat(
            areaCategoryCode = category,
            areaNumber = g.areaNumber,
            rowIndex = g.rowIndex,
            columnIndex = g.columnIndex
        )

    /**
     * Uses the matching redemption ticket's code if there is one, or else the seat's own
     * ticketTypeCode. Each SeatItem counts as quantity 1 and sends its promo code, which may be
     * empty, as the barcode.
     */
    private fun buildTicketType(
        item: SeatItem,
        ticketType: List<Ticket>,
        errorPs: PublishSubject<SeatItem>
    ): Pair<ReserveTicketsRequest.TicketTypes, Boolean> {
        val redemptionTicket = findRedemptionTicket(item = item, ticketTypes = ticketType)
        val ticketTypeCode = redemptionTicket?.ticketTypeCode ?: item.seat.ticketTypeCode

        return ReserveTicketsRequest.TicketTypes(
            typeCode = ticketTypeCode,
            qty = 1,
            barcode = item.promoCode
        ) to false
    }

    /**
     * If several tickets qualify, the first one in the session list wins, so the list's order
     * decides.
     */
    private fun findRedemptionTicket(item: SeatItem, ticketTypes: List<Ticket>): Ticket? {
        return ticketTypes.firstOrNull { ticketType ->
            ticketType.isRedemptionTicket &&
                ticketType.areaCategoryCode == item.seat.category &&
                hasMatchingBarcodeHeader(item, ticketType)
        }
    }

    /**
     * Compares the first five characters of the promo code with each header, ignoring case. For
     * example, "AbCdE123" gives "abcde", which matches a header "ABCDE". Codes shorter than five
     * characters, and tickets without headers, never match.
     */
    private fun hasMatchingBarcodeHeader(item: SeatItem, ticketType: Ticket): Boolean {
        if (item.promoCode.length < 5) {
            return false
        }
        val headers = ticketType.barcodeHeaders ?: return false
        return headers.map { it.toLowerCase() }
            .contains(item.promoCode.substring(0, 5).toLowerCase())
    }

    /**
     * Returns a Triple of
     *   first  — list of SelectedSeat,
     *   second — list of TicketTypes,
     *   third  — hasBarcodeErrors flag.
     */
    fun buildReserveParts(
        sessionTicket: List<Ticket>,
        schemaSeats: List<SeatItem>,
        schemaSeatsErrorPs: PublishSubject<SeatItem>
    ): Triple<
        List<ReserveTicketsRequest.SelectedSeat>,
        List<ReserveTicketsRequest.TicketTypes>,
        Boolean
        > {
        val seats = mutableListOf<ReserveTicketsRequest.SelectedSeat>()
        val ticketTypes = mutableListOf<ReserveTicketsRequest.TicketTypes>()
        var hasBarcodeErrors = false

        schemaSeats.forEach { item ->
            val (ticket, hasPromoCodeError) = buildTicketType(
                item = item,
                ticketType = sessionTicket,
                errorPs = schemaSeatsErrorPs
            )
            // The flag stays set once any single item reports an error.
            if (hasPromoCodeError) hasBarcodeErrors = true
            ticketTypes += ticket

            // A grouped seat becomes one entry per inner seat, each with the parent seat's
            // category. So one single seat plus a group of three gives two ticket types but four
            // selected seats.
            if (item.seat.seatsInGroup == null) {
                seats += seatToSelectedSeat(item)
            } else {
                item.seat.seatsInGroup?.forEach { inner ->
                    seats += groupToSelectedSeat(item.seat.category, inner)
                }
            }
        }

        return Triple(seats, ticketTypes, hasBarcodeErrors)
    }
}
