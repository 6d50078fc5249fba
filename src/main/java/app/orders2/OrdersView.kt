/*
 * Combines the presenter binding with the adapter's click callbacks and loading, refreshing and
 * empty-state display.
 */
package app.orders2

import app.base.BasePresenter

interface OrdersView : BasePresenter<OrdersPresenter>, OrderListAdapter.Callbacks {
    fun setLoading(visible: Boolean)
    fun setRefreshing(visible: Boolean)
    fun showEmptyState()
}
