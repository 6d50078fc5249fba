/*
 * Payment session for an in-hall delivery order. It holds the order, one order item (passed to
 * create as ticket) and a bar item list that can be replaced. The companion keeps the most
 * recently created instance, and requireCurrent returns it.
 */
package app.payment.session

import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem

/**
 * Payment session for in-hall delivery orders
 */
class DeliveryInHallSession private constructor(
    sessionId: String,
    private val order: Order,
    private val orderItem: OrderItem
) : PaymentSession(sessionId) {

    /**
     * Stays empty until setBarItems is called.
     */
    private var barItems: List<VelbeZaItem> = emptyList()

    companion object Factory {
        private var current: DeliveryInHallSession? = null

        // Each call replaces the instance kept in the companion, so requireCurrent afterwards
        // returns this new session.
        fun create(sessionId: String, order: Order, ticket: OrderItem): DeliveryInHallSession {
            current = DeliveryInHallSession(sessionId, order, ticket)
            return requireCurrent()
        }

        // Throws NullPointerException if create has never run.
        fun requireCurrent(): DeliveryInHallSession {
            return current!!
        }
    }

    override val sessionType: String get() {
        return this::class.java.simpleName
    }

    fun getBarItems(): List<VelbeZaItem> {
        return barItems
    }

    fun setBarItems(barItems: List<VelbeZaItem>) {
        this.barItems = barItems
    }

    fun getOrderItem(): OrderItem {
        return orderItem
    }

    fun getOrder(): Order {
        return order
    }
}
