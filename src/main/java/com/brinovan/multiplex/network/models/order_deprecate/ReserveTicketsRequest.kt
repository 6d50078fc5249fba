/*
 * Builds the body of a seat reservation call from a command name (setorder by default), the
 * session id and a params object. The params carry ticket types and selected seats as plain
 * strings, so callers must turn TicketTypes and SelectedSeat lists into text first.
 */
package com.brinovan.multiplex.network.models.order_deprecate

import com.google.gson.annotations.SerializedName as JsonName

class ReserveTicketsRequest(
    @JsonName("command") var command: String = "setorder",
    @JsonName("params") var params: ReserveTicketsRequestParams,
    @JsonName("SessionId") var sessionId: String
) {

    class ReserveTicketsRequestParams(
        @JsonName("cinemas") var cinema: String, //id кинотеатра
        @JsonName("sessions") var sessions: String, //id сеанса
        @JsonName("TicketTypes") var ticketTypes: String, // массив TicketTypes
        @JsonName("SelectedSeats") var selectedSeats: String // массив SelectedSeats
    )

    class TicketTypes(
        @JsonName("TicketTypeCode") var typeCode: String = "", //код типа билета
        @JsonName("Qty") var qty: Int, //количество
        @JsonName("OptionalBarcode") var barcode: Any? = null // штрихкод билета, может отсутствовать
    ) {
        /**
         * Gives one line such as typeCode:A, qty:2, barcode:null, where a missing barcode prints
         * as null.
         */
        override fun toString() : String =
            "typeCode:$typeCode, qty:$qty, barcode:$barcode"
    }

    class SelectedSeat(
        @JsonName("AreaCategoryCode") var areaCategoryCode: String, //код категории зоны
        @JsonName("AreaNumber") var areaNumber: Int, //номер зоны
        @JsonName("RowIndex") var rowIndex: Int, //индекс ряда
        @JsonName("ColumnIndex") var columnIndex: Int //индекс места по ширине
    ) {
        /**
         * Puts all four seat coordinates on one line, for example areaNumber:1, rowIndex:4,
         * columnIndex:7.
         */
        override fun toString() : String =
            "areaCategoryCode:$areaCategoryCode, areaNumber:$areaNumber, rowIndex:$rowIndex, columnIndex:$columnIndex"
    }
}
