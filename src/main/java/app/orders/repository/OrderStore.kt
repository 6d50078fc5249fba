package app.orders.repository

import com.brinovan.multiplex.models.orders.Order
import rx.Observable

/**
 * Storage for orders, split by whether they were bought on this device. getAllOrders combines both
 * groups and keeps one order per cinemaVistaId and transactionNumber.
 */
interface OrderStore {
    /** Save rating for particular order */
    fun updateRating(orderId: String, rating: Int)

    /** Load orders which were bought on this device */
    fun getPurchasedOrders(): Observable<List<Order>>

    /** Clear orders which were not bought on this device */
    fun clearNotPurchasedOrders(): Observable<Void?>

    /** Save order which was bought on this device */
    fun addPurchasedOrder(order: Order)

    /** Load all orders */
    fun getAllOrders(): Observable<List<Order>>

    /** Load all active orders */
    fun getActiveOrders(): Observable<List<Order>>

    /** Update payment status for given order */
    fun updatePaymentStatus(order: Order, paymentStatus: Int)

    /** Save list of orders which were bought on different device */
    fun saveOrders(orders: List<Order>)
}
