/*
 * Singleton that gets its ShowtimeFilter injected on first access and answers two checks about an
 * order. One tests whether the order's cinema is among the cinemas kept by filterSeatDelivery, and
 * the other tests whether its payment status is one of four codes.
 */
package app.ui

import app.booking.ShowtimeFilter
import app.extensions.filterSeatDelivery
import app.orders2.OrderStatusCode
import app.orders2.RefundStatusCode
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.models.orders.Order
import javax.inject.Inject

object OrderFilter {

    @Inject
    lateinit var dataSource: ShowtimeFilter

    init { MultiplexApp.getAppComponent().inject(this) }

    /**
     * Recomputed on every call, so it reflects the current cinema list held by dataSource.
     */
    private fun getCinemaVistaIds(): List<String> = dataSource.cinemas.filterSeatDelivery().map { it.vistaApiId }
    fun isInVistaCinemas(order: Order): Boolean = getCinemaVistaIds().contains(order.cinemaVistaId)
    /**
     * True for exactly four status codes drawn from two enums; any other value, including an
     * unknown one, counts as not completed.
     */
    fun isPaymentCompleted(order: Order): Boolean =
        order.paymentStatus == RefundStatusCode.CODE_9.code
                || order.paymentStatus == RefundStatusCode.CODE_3.code
                || order.paymentStatus == RefundStatusCode.CODE_3003.code
                || order.paymentStatus == OrderStatusCode.CODE_69.code
}
