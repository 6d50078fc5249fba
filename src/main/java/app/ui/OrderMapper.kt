/*
 * Turns order-status responses into Order models, sorts orders by kind, and builds the reminder
 * broadcast for rating a film. toOrder and toOrderWithFilm both fill concession items through
 * buildConcessionItems; toOrderWithFilm also adds ticket items from the QR info. getOrderType
 * drives the title and item getters, with delivery-in-hall checked before tickets.
 * filterActiveOrders combines hasTickets, the session-time check and OrderFilter's payment check.
 */
package app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.brinovan.multiplex.FilmRatingAlarmNotificationReceiver
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import com.brinovan.multiplex.models.orders.OrderItemFilmInfo
import com.brinovan.multiplex.models.orders.OrderItemInfo
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import app.ui.DateUtil.convertDateFormat as timeToOrderFormatUTC
import app.ui.DateUtil.diffTime
import app.ui.DateUtil.parseUtcDate

object OrderMapper {

    enum class OrderKind { TICKETS, DELIVERY_IN_HALL, UNKNOWN }

    /**
     * kind2 is the text stored in OrderItemInfo.kind and compared by every item filter below.
     */
    enum class ItemKind(private val kind2: String) {
        TICKET("ticket"),
        CONCESSION("concession");
        fun getKind2(): String = kind2
    }

    fun createAlarmIntent(
        context: Context,
        order: Order,
        flagsV2: Int = 0
    ) : PendingIntent
    {
        var flags = flagsV2
        // Above API 23 FLAG_IMMUTABLE is added to whatever flags the caller passed.
        if (Build.VERSION.SDK_INT > 23) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        val intent = Intent(context, FilmRatingAlarmNotificationReceiver::class.java)
        // Extras do not count when intents are compared, so using the order id as action keeps
        // each order's PendingIntent separate despite the shared request code 0.
        intent.action = order.orderId
        intent.putExtra("key_order_id", order.orderId)
        intent.putExtra("key_film_title", getFilmTitle(order))
        intent.putExtra("key_film_poster", order.poster)
        // Null when the order has no items.
        intent.putExtra("key_session_date_time", order.items.firstOrNull()?.sessionDateTime)
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    /**
     * Maps each concession entry to an OrderItem; a null list gives no items.
     */
    private fun buildConcessionItems(
        filmInfo: OrderItemFilmInfo,
        status: OrderStatusResponse
    ): List<OrderItem> = status.concessionInfo.orEmpty().map {
        // Session date and time are joined with "-" to match the "dd.MM.yyyy-HH:mm" input pattern.
        // A missing seat or row becomes the text "null" rather than an empty string, and a missing
        // delivery info gives screen -1.
        OrderItem(
            sessionDateTime = timeToOrderFormatUTC(status.sessionDate + "-" + status.sessionTime, "dd.MM.yyyy-HH:mm"),
            itemInfo = OrderItemInfo(
                name = it.description.toString(),
                code = it.headOfficeItemCode.toString(),
                kind = it.itemKind.toString()),
            qty = it.quantity ?: 0,
            price = it.dealPriceCents ?: 0L,
            screenNum = it.deliveryInfo?.screenNum ?: -1,
            seat = it.deliveryInfo?.seatNumber.toString(),
            row = it.deliveryInfo?.row.toString(),
            filmInfo = filmInfo
        )
    }

    /**
     * Current time formatted in GMT with a literal 'Z'; any formatting exception yields an empty
     * string.
     */
    private fun currentTimestampUtc(): String = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date(System.currentTimeMillis()))
    } catch (e: Exception) { "" }

    /**
     * The window is the first item's session start plus film run time plus 15 minutes; a
     * 120-minute film moves the mark 135 minutes past the start. An empty item list makes first()
     * throw, which returns false.
     */
    private fun isSessionUpcoming(it: Order) : Boolean = try {
        val cal = Calendar.getInstance()
        cal.time = parseUtcDate(it.items.first().sessionDateTime, Locale.getDefault())
        val rd = it.items.first().filmInfo?.runTime ?: 0
        cal.add(Calendar.MINUTE, rd + 15)
        diffTime(Date(), cal.time, TimeUnit.MINUTES) < 0
    } catch (e: Exception) { false }

    /**
     * Builds an order holding only concession items, so hasTickets is false for it. Only order
     * type "DELIVERY" gets the "ISDMX" code; a missing total becomes -1.
     */
    fun toOrder(response: OrderStatusResponse) : Order = Order(
        "",
        response.orderTotalAmountCents?.toLong() ?: -1L,
        response.orderId ?: "",
        "",
        if (response.orderType == "DELIVERY") "ISDMX" else "",
        response.transactionNumber.toLong(),
        response.bookingNumber ?: "",
        emptyList(),
        response.pdf?.getOrNull(0)?.url ?: "",
        -1,
        response.cinemaId,
        10,
        response.orderPosterUrl ?: "",
        buildConcessionItems(
            filmInfo = OrderItemFilmInfo(
                filmId = -1,
                filmVistaId = response.filmHOCode,
                posterMob = "",
                runTime = 0,
                title = response.filmName
            ), status = response
        ),
        0
    )

    /**
     * Keeps orders that hold tickets, whose session window has not passed, and whose payment
     * status is not in OrderFilter's completed set.
     */
    fun filterActiveOrders(orders: List<Order>): List<Order> = orders
        .filter { hasTickets(it) && isSessionUpcoming(it) && !OrderFilter.isPaymentCompleted(it) }

    /**
     * Unlike toOrder, this adds ticket items built from the QR info and stamps the current UTC
     * time; the film fields come from the optional Film.
     */
    fun toOrderWithFilm(
        response: OrderStatusResponse,
        film: Film?,
        sessionTime: String,
        screenNumber: Int,
        screenName: String
    ) : Order {
        val filmInfo = OrderItemFilmInfo(
            filmVistaId = film?.filmId ?: "",
            posterMob = film?.mobPoster ?: "",
            filmId = -1,
            runTime = film?.duration ?: 0,
            title = film?.name ?: ""
        )
        // A null QR list gives no tickets; a missing price becomes -1.
        val ticketItems: List<OrderItem> = response.qRinfo?.map { qr ->
            OrderItem(
                sequence = qr.ticketSequenceNumber ?: -1,
                seat = qr.seatNum.orEmpty(),
                row = qr.rowNum.orEmpty(),
                price = qr.price ?: -1L,
                itemInfo = OrderItemInfo(
                    name = qr.description.toString(),
                    code = qr.barcodeStr.orEmpty(),
                    kind = ItemKind.TICKET.getKind2()),
                filmInfo = filmInfo,
                screenNum = screenNumber,
                screenName = screenName,
                sessionDateTime = sessionTime
            )
        } ?: emptyList()
        val concessionItems = buildConcessionItems(
            filmInfo = filmInfo,
            status = response
        )
        // Tickets come first, then concessions, so firstOrNull in the getters picks a ticket when
        // any exist.
        val alliesItems = mutableListOf<OrderItem>().apply {
            addAll(ticketItems)
            addAll(concessionItems)
        }

        return Order(
            currentTimestampUtc(),
            response.orderTotalAmountCents?.toLong() ?: -1L,
            response.orderId ?: "",
            "",
            "",
            response.transactionNumber.toLong(),
            response.bookingNumber ?: "",
            emptyList(),
            response.pdf?.getOrNull(0)?.url ?: "",
            -1,
            response.cinemaId,
            10,
            response.orderPosterUrl ?: "",
            alliesItems,
            0
        )
    }

    fun getOrderTitle(context: Context, order: Order): String = when (getOrderType(order)) {
        OrderKind.TICKETS           -> getFilmTitle(order)
        OrderKind.DELIVERY_IN_HALL  -> context.getString(R.string.kitchen_order)
        OrderKind.UNKNOWN           -> context.getString(R.string.order)
    }

    fun getFilmTitle(order: Order): String =
        when (getOrderType(order)) {
            OrderKind.TICKETS -> getTicketItems(order).firstOrNull()?.filmInfo?.title ?: ""
            OrderKind.DELIVERY_IN_HALL -> getTicketItems(order).firstOrNull()?.filmInfo?.title ?: ""
            OrderKind.UNKNOWN -> ""
        }

    /**
     * Only TICKETS orders return items; delivery-in-hall orders return an empty list even when
     * they contain tickets.
     */
    fun getTicketItems(order: Order): List<OrderItem> = when(getOrderType(order)) {
        OrderKind.TICKETS -> order.items.filter { it.itemInfo.kind == ItemKind.TICKET.getKind2() }
        else              -> emptyList()
    }

    fun getConcessionItems(order: Order): List<OrderItem> = when (getOrderType(order)) {
        OrderKind.TICKETS -> order.items.filter { it.itemInfo.kind == ItemKind.CONCESSION.getKind2() }
        OrderKind.DELIVERY_IN_HALL -> order.items.filter { it.itemInfo.kind == ItemKind.CONCESSION.getKind2() }
        else -> emptyList()
    }

    /**
     * Needs at least one ticket and no item of any other kind: [ticket, concession] is true, while
     * [concession] and [ticket, other] are false.
     */
    fun hasTickets(order: Order): Boolean {
        return order.items.isNotEmpty() && order.items.any { it.itemInfo.kind == ItemKind.TICKET.getKind2() }
                && order.items.all { it.itemInfo.kind == ItemKind.TICKET.getKind2() || it.itemInfo.kind == ItemKind.CONCESSION.getKind2()}
    }

    /**
     * Needs the "ISDMX" sales point and at least one item that has a seat, a row and film info.
     */
    fun isDeliveryInHall(order: Order): Boolean {
        return order.salesPoint == "ISDMX" && order.items.isNotEmpty() &&
                order.items.any { item ->
                    item.seat.isNotEmpty() && item.row.isNotEmpty() && item.filmInfo != null
                }
    }

    /**
     * Order of checks matters: an order that passes both tests is classed as DELIVERY_IN_HALL.
     */
    fun getOrderType(order: Order): OrderKind {
        return when {
            isDeliveryInHall(order) -> OrderKind.DELIVERY_IN_HALL
            hasTickets(order) -> OrderKind.TICKETS
            else -> OrderKind.UNKNOWN
        }
    }
}
