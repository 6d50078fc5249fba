/*
 * Defines the order model and maps the database order types onto it. DBOrder.toEntity copies the
 * scalar fields, copies the pkpass URL collection into a list and maps each stored item through
 * DBOrderItem.toEntity. That mapper in turn converts its item info and optional film info with the
 * two smaller mappers. A companion factory builds an order with placeholder values and a single
 * film item that carries only a title.
 */
package com.brinovan.multiplex.models.orders

import com.brinovan.multiplex.database.orders.db_models.DBOrder
import com.brinovan.multiplex.database.orders.db_models.DBOrderItemFilmInfo
import com.brinovan.multiplex.database.orders.db_models.DBOrderItemInfo
import orderitems.DBOrderItem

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

    /**
     * Prints the identifying fields and the items; amount, card mask, URLs and poster are left out
     * of the text.
     */
    override fun toString() = "orderId: $orderId, dateTime:$dateTime, salesPoint:$salesPoint, " +
            "transactionNumber: $transactionNumber, bookingNumber:$bookingNumber, cinema:$cinema, cinemaVistaId:$cinemaVistaId, paymentStatus:$paymentStatus, rating:$rating, items: $items"

    companion object {
        /**
         * Placeholders are -1 for numbers and empty strings for text. Only the film title is real,
         * and the single item has qty 0 and takes OrderItem defaults for seat, row, price and
         * screen.
         */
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

fun DBOrder.toEntity(): Order {
    return Order(
            dateTime = dateTime,
            amount = amount,
            orderId = orderId,
            cardMask = cardMask,
            salesPoint = salesPoint,
            transactionNumber = transactionNumber,
            bookingNumber = bookingNumber,
            pkpassUrls = pkpassUrls.toList(),
            pdfUrl = pdfUrl,
            cinema = cinema,
            cinemaVistaId = cinemaVistaId,
            paymentStatus = paymentStatus,
            poster = poster,
            items = items.map { it.toEntity() },
            rating = rating
    )
}

fun DBOrderItem.toEntity(): OrderItem {
    return OrderItem(
            orderId = orderId,
            classId = classId,
            itemInfo = itemInfo!!.toEntity(),
            sequence = sequence,
            screenNum = screenNum,
            screenName = screenName,
            sessionDateTime = sessionDateTime,
            qty = qty,
            seat = seat,
            row = row,
            price = price,
            filmInfo = filmInfo?.toEntity(),
            formats = formats.toList()
    )
}

fun DBOrderItemFilmInfo.toEntity(): OrderItemFilmInfo {
    return OrderItemFilmInfo(
            filmId = filmId,
            filmVistaId = filmVistaId,
            posterMob = posterMob,
            runTime = runTime,
            title = title
    )
}

/**
 * Both info mappers copy fields one to one and supply no defaults.
 */
fun DBOrderItemInfo.toEntity(): OrderItemInfo {
    return OrderItemInfo(
            id = id,
            vistaId = vistaId,
            name = name,
            code = code,
            kind = kind,
            description = description
    )
}
