/*
 * Lists the screen operations the order status presenter drives: loading state, order display and
 * the final outcome messages.
 */
package app.orders

import com.brinovan.multiplex.models.orders.Order

interface OrderStatusView {
    fun setLoading(isLoading: Boolean)
    fun showOrder(order: Order)
    fun showTryAgain()
    fun showProgress()
    fun showFinalError()
    fun showPaymentCanceled()
}
