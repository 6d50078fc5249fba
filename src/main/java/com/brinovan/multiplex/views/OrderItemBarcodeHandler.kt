/*
 * Invoked with an order, an item and a barcode string, it reads Analytics' currentValue() and
 * passes that value straight back into Analytics.update.
 */
package com.brinovan.multiplex.views

import app.ui.Analytics
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem

object OrderItemBarcodeHandler : (Order, OrderItem, String) -> Unit
{
    override fun invoke(order: Order, orderItem : OrderItem, bc : String)
    {
        Analytics.run { update(currentValue()) }
    }
}
