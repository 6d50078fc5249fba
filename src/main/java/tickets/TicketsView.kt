/*
 * An order status view that also receives the Google Pay ticket JWT.
 */
package tickets

import app.orders.OrderStatusView

interface TicketsView : OrderStatusView {
    fun setJwt(jwt: String)
}
