/*
 * The payment screen of a seat-delivered food order, which also shows the ticket, its order and
 * the chosen dishes.
 */
package foodorder

import app.payment2.PaymentView
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem

interface FoodOrderView : PaymentView {
    fun showOrderInfo(ticket: OrderItem, order: Order, orderItems: List<VelbeZaItem>)
}
