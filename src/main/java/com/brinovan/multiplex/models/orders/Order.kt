package com.brinovan.multiplex.models.orders

data class Order (
    val dateTime: String,
    val amount: Long,
    val orderId: String,
    val cardMask: String,
    val salesPoint: String,
    val transactionNumber: Long,
    val bookingNumber: String,
    val pkpassUrls: List<String>,
    val pdfUrl: String = "",
    val cinema: Int,
    val cinemaVistaId: String,
    val paymentStatus: Int,
    val poster: String,
    val items: List<OrderItem>,
    val rating: Int
) {

    override fun toString() = "orderId: $orderId, dateTime:$dateTime, salesPoint:$salesPoint, " +
            "transactionNumber: $transactionNumber, bookingNumber:$bookingNumber, cinema:$cinema, cinemaVistaId:$cinemaVistaId, paymentStatus:$paymentStatus, rating:$rating, items: $items"

    companion object {
        fun mockOrderWithFilmTitle(filmTitle: String): Order {
            return Order(
                dateTime = "",
                amount = -1L,
                orderId = "",
                cardMask = "",
                salesPoint = "",
                transactionNumber = -1L,
                bookingNumber = "",
                pkpassUrls = emptyList(),
                pdfUrl = "",
                cinema = -1,
                cinemaVistaId = "",
                paymentStatus = -1,
                poster = "",
                items = listOf(OrderItem(
                    filmInfo = OrderItemFilmInfo(
                        filmId = -1,
                        filmVistaId = "",
                        posterMob =  "",
                        runTime = -1,
                        title = filmTitle
                    ),
                    itemInfo = OrderItemInfo(-1L, "", "", "", "", ""),
                    sessionDateTime = "",
                    qty = 0
                )),
                rating = 0
            )
        }
    }
}
