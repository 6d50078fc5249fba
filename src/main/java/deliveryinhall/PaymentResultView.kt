/*
 * The view of this result screen; it adds nothing to OrderStatusView.
 */
package deliveryinhall

import app.orders.OrderStatusView

interface PaymentResultView : OrderStatusView
