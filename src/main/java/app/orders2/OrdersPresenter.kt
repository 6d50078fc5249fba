/*
 * Declares the presenter's inputs: filter, auto-refresh, retry, selection and paging events, plus
 * loaded order pages with append and last-page flags.
 */
package app.orders2

import com.brinovan.multiplex.models.orders.Order

interface OrdersPresenter {
    fun onFilterChanged(isInVistaCinemas: Boolean)
    fun onAutoRefresh(enabled: Boolean)
    fun onRetry()
    fun onItemSelected(position: Int)
    fun onLoadMore()

    fun onOrderSelected(order: Order)

    fun onOrdersLoaded(orders: List<Order>, append: Boolean, isLastPage: Boolean)
}
