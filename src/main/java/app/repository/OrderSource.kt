/*
 * Contract for emitting current orders and order history, each as a list.
 */
package app.repository

import com.brinovan.multiplex.models.orders.Order
import rx.Observable

interface OrderSource {
    fun getOrders(): Observable<List<Order>>
    fun getOrderHistory(): Observable<List<Order>>
}
