/*
 * Loads order history and hands it to an attached OrdersPresenter view. Authorized users get pages
 * from friendsApiClient.getOrderHistory; each page is saved into ordersRepository by
 * PageFetchFunction and the whole stored list is shown. Other users get the purchased orders in
 * one load. The loading flag blocks loadMore while a request runs, and disposable holds the one
 * active subscription, which each load replaces. When the first page fails while offline,
 * handleError falls back to locally stored orders.
 */
package app.orders2

import android.util.Log
import app.booking.ShowtimeFilter
import app.cinemas.CinemasRepository as AnalyticsTracker
import app.ui.AppPreferences
import app.orders.repository.OrderStore
import app.ui.KeyboardUtils
import app.ui.toV1Observable
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import java.net.UnknownHostException
import rx.Observable
import rx.Subscription

class OrdersPresenter2(
    private val appPreferences: AppPreferences,
    private val dataSource: ShowtimeFilter,
    private val friendsApiClient: FriendsApiClient,
    private val ordersRepository: OrderStore,
    private val cinemasRepository: AnalyticsTracker
) : OrdersView {
    private var disposable: Subscription? = null
    /**
     * Together with pageNumber this gives the request offset: page 2 starts at 14 and asks for 7
     * orders.
     */
    private val PAGE_SIZE: Int = 7
    private var pageNumber: Int = 0
    private var view: OrdersPresenter? = null
    /**
     * Stays null until setRefreshing runs. Only an explicit false changes the branches in
     * showOrders2 and handleError; null is handled like true.
     */
    private var fromNetwork: Boolean? = null
    /**
     * Set by PageFetchFunction when a page returns fewer than PAGE_SIZE orders. It is passed to
     * the view as isLastPage.
     */
    private var endReached = false
    private var loading = false
    private val TAG = OrdersPresenter2::class.java.simpleName

    override fun setLoading(loading: Boolean) {
        if (pageNumber == 0) {
            setRefreshing(loading)
        }
    }

    override fun showEmptyState() {
        pageNumber = 1
    }

    /**
     * Resets paging to page zero, clears endReached and records the flag as fromNetwork before
     * loading again.
     */
    override fun setRefreshing(refreshing: Boolean) {
        pageNumber = 0
        endReached = false
        fromNetwork = refreshing
        loadMore()
    }

    override fun detachView() {
        view = null
    }

    override fun onOrderClick(order: Order) {
        dataSource.order = order
        view?.onOrderSelected(order)
    }

    override fun onFooterClick() {
        loadMore()
    }

    override fun attachView(view: OrdersPresenter) {
        this.view = view
    }

    /**
     * Does nothing while a load is in flight, so repeated footer clicks don't restart the current
     * request.
     */
    fun loadMore() {
        if (!this.loading) {
            loadOrders(pageNumber, PAGE_SIZE)
        }
    }

    private fun loadOrders(n: Int, n2: Int) {
        if (appPreferences.isAuthorized()) {
            loadOrdersPage(n, n2)
        } else {
            loadAllOrders()
        }
    }

    private fun showOrders2(append: Boolean, isLastPage: Boolean, list: List<Order>) {
        // Orders of this cinema are not listed
        view?.onOrdersLoaded(list.filter { it.cinemaVistaId != "0000000026" }, append, isLastPage)
        // An empty, non-appended result reaches the else branch only when fromNetwork is not
        // false. An empty list with fromNetwork false also triggers onLoadMore.
        if (append || !list.isEmpty() || fromNetwork == false) {
            view?.onFilterChanged(false)
            if (fromNetwork == false && list.isEmpty()) {
                view?.onLoadMore()
            }
        } else {
            view?.onFilterChanged(true)
        }
    }

    private fun showOrders(list: List<Order>) {
        // append is always false because the list holds every stored order, not just the newest
        // page.
        showOrders2(false, endReached, list)
    }

    private fun loadOrdersPage(n: Int, n2: Int) {
        // Cancels any earlier request first, so only one result can reach the view.
        disposable?.unsubscribe()
        disposable = null
        // The offset is n * n2, so for n = 3 and n2 = 7 the first 21 orders are skipped.
        disposable = KeyboardUtils.applySchedulers(this.friendsApiClient.getOrderHistory(n * n2, n2).toV1Observable())
            .doOnSubscribe { showPageLoading() }
            .flatMap(PageFetchFunction(n, this, n2))
            .subscribe({ list ->
                loading = false
                view?.onAutoRefresh(false)
                view?.onRetry()
                showOrders(list)
            }, { throwable -> onPageError(throwable) })
    }

    private fun showPageLoading() {
        view?.onAutoRefresh(true)
        loading = true
    }

    private fun onPageError(throwable: Throwable) {
        loading = false
        view?.onAutoRefresh(false)
        handleError(throwable)
        Log.e(TAG, throwable.message ?: "")
    }

    private fun loadAllOrders() {
        disposable?.unsubscribe()
        disposable = ordersRepository.getPurchasedOrders()
            .doOnSubscribe { showAllLoading() }
            .subscribe({ list ->
                loading = false
                view?.onAutoRefresh(false)
                showOrders2(false, true, list)
            }, { throwable -> onAllError(throwable) })
    }

    private fun showAllLoading() {
        loading = true
        view?.onAutoRefresh(true)
    }

    private fun onAllError(throwable: Throwable) {
        loading = false
        view?.onAutoRefresh(false)
    }

    private fun onOrdersLoaded(list: List<Order>) {
        view?.onAutoRefresh(false)
        view?.onRetry()
        showOrders2(false, true, list)
        loading = false
    }

    private fun onRefreshError(throwable: Throwable) {
        showErrorState(throwable)
    }

    private fun onCacheError(throwable: Throwable) {
        showErrorState(throwable)
    }

    private fun showErrorState(throwable: Throwable) {
        view?.onAutoRefresh(false)
        view?.onItemSelected(R.string.error)
        loading = false
    }

    private fun handleError(throwable: Throwable) {
        // The not-connected message is shown in every case. The cache fallback runs only when page
        // zero failed, and only if the error is UnknownHostException or fromNetwork is false.
        if (pageNumber != 0 || !(throwable is UnknownHostException || fromNetwork == false)) {
            view?.onItemSelected(R.string.not_connection)
            return
        }
        view?.onItemSelected(R.string.not_connection)
        // First page failed while offline: fall back to the locally stored orders
        disposable = if (appPreferences.isAuthorized()) {
            // Authorized users fall back to every stored order. An empty result calls onLoadMore
            // instead of showing a list.
            KeyboardUtils.applySchedulers(ordersRepository.getAllOrders())
                .doOnSubscribe { showCachedLoading() }
                .subscribe({ list ->
                    if (list.isEmpty()) view?.onLoadMore() else onOrdersLoaded(list)
                }, { onCacheError(it) })
        } else {
            // Unauthorized users fall back to purchased orders only.
            KeyboardUtils.applySchedulers(ordersRepository.getPurchasedOrders())
                .doOnSubscribe { showNetworkLoading() }
                .subscribe({ list ->
                    if (list.isEmpty()) view?.onLoadMore() else onOrdersLoaded(list)
                }, { onRefreshError(it) })
        }
    }

    private fun showCachedLoading() {
        view?.onAutoRefresh(true)
        loading = true
    }

    private fun showNetworkLoading() {
        view?.onAutoRefresh(true)
        loading = true
    }

    /**
     * Runs inside flatMap after each page arrives. It updates the presenter's paging state and
     * then swaps the page for the full stored list.
     */
    internal class PageFetchFunction(private val page: Int, private val presenter: OrdersPresenter2, private val pageSize: Int) : Function1<List<Order>, Observable<List<Order>>> {
        override operator fun invoke(orders: List<Order>): Observable<List<Order>> {
            // On page zero, orders that are not purchased are cleared, so the stored history is
            // rebuilt starting from this page.
            if (page == 0) presenter.ordersRepository.clearNotPurchasedOrders()
            // Advanced before the result is shown, so the next loadMore asks for the following
            // page.
            presenter.pageNumber++
            if (orders.size < pageSize) presenter.endReached = true
            presenter.ordersRepository.saveOrders(orders)
            // Returns everything stored, so the view shows all pages fetched so far.
            return presenter.ordersRepository.getAllOrders()
        }
    }
}
