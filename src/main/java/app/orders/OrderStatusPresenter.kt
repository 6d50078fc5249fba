/*
 * Polls the order status for the current session and turns the final payment status into a view
 * call. attach stores the view and starts loadStatus at once, and the request is repeated a
 * bounded number of times until the ticket data is complete. The result is kept in status, and
 * updateStatus dispatches on its payment status. Loading is switched on at subscription and off
 * after success or failure, while detach clears the subscription and drops the view.
 */
package app.orders

import app.payment.session.SessionHolder
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import io.reactivex.Observable
import app.ui.applySchedulers
import io.reactivex.disposables.CompositeDisposable

abstract class OrderStatusPresenter<V : OrderStatusView>(private val ordersApiClient: OrdersApiClient) :
    MvpPresenter {
    private var view: V? = null
    private var isLoading = false
    protected fun getView(): V? {
        return view
    }
    protected fun setLoadingState(isLoading: Boolean) {
        this.isLoading = isLoading
        view?.setLoading(isLoading)
    }
    protected lateinit var status: OrderStatusResponse
    private val disposables = CompositeDisposable()
    override fun detach() {
        disposables.clear()
        view = null
    }
    override fun attach(view: OrderStatusView) {
        // This is an unchecked cast to V, so the caller is expected to pass the view type the
        // presenter was declared for.
        this.view = view as V
        loadStatus(SessionHolder.session.sessionId)
    }
    abstract fun onError(throwable: Throwable)
    private fun handleError(throwable: Throwable) {
        onError(throwable)
        setLoadingState(false)
    }
    protected fun loadStatus(sessionId: String) {
        // This value doubles after each wait, so the four retry steps wait 1500, 3000, 6000 and
        // 12000 ms when every response is incomplete.
        var retryDelay: Long = 1500
        // Passes the response on once the ticket data is complete, otherwise waits and asks for the status again
        fun retryStatus(response: OrderStatusResponse): Observable<OrderStatusResponse> {
            // The JWT goes through a string template, so a null JWT reads as "null" and counts as
            // present. A booking number and a non-empty pdf are also required.
            if ("${response.googleEventTicketJWT}" != "" && response.bookingNumber != null && !response.pdf.isNullOrEmpty()) return Observable.just(response)
            try {
                // Blocks the calling thread for the delay. Any exception from the sleep is ignored
                // and the next request still goes out.
                Thread.sleep(retryDelay)
            } catch (exception: Exception) {}
            retryDelay *= 2
            return ordersApiClient.getOrderStatus(sessionId)
        }
        val statusObservable: Observable<OrderStatusResponse> = ordersApiClient.getOrderStatus(sessionId)
        // Four chained retry steps bound the polling, and the response after the fourth step is
        // delivered even if it is still incomplete.
        val disposable = statusObservable.flatMap { response -> retryStatus(response) }
            .flatMap { metadata -> retryStatus(metadata) }
            .flatMap { metadata -> retryStatus(metadata) }
            .flatMap { metadata -> retryStatus(metadata) }
            .applySchedulers()
            .doOnSubscribe { startLoading() }
            .subscribe({ orderStatusResponse: OrderStatusResponse ->
                status = orderStatusResponse
                updateStatus(orderStatusResponse)
                // Loading ends only after the status has been stored and handled.
                setLoadingState(false)
            }, { throwable: Throwable -> handleError(throwable) })
        // Added so that detach can cancel a poll that is still pending.
        disposables.add(disposable)
    }
    /**
     * The open hooks below let subclasses change how each outcome is handled; each base version
     * ends by resetting the session.
     */
    protected open fun onTryAgain(status: OrderStatusResponse) {
        view?.showTryAgain()
        SessionHolder.resetSession()
    }
    protected open fun onPaymentSuccess(status: OrderStatusResponse) {
        MultiplexApp.saveOrderStatus(status)
        SessionHolder.resetSession()
    }
    protected open fun onPaymentError(status: OrderStatusResponse) {
        view?.showFinalError()
        SessionHolder.resetSession()
    }
    protected open fun onPaymentCanceled(status: OrderStatusResponse) {
        view?.showPaymentCanceled()
        SessionHolder.resetSession()
    }
    /**
     * A "success_payment" with vistaStatus "1" shows the final error instead of success, and any
     * unlisted payment status leaves the view unchanged. For "error_payment" the session is reset
     * in onPaymentError and then again here.
     */
    private fun updateStatus(status: OrderStatusResponse) {
        when (status.paymentStatus) {
            "success_payment" -> if (status.vistaStatus == "1") view?.showFinalError() else onPaymentSuccess(status)
            "payment_canceled" -> onPaymentCanceled(status)
            "error_payment" -> {
                onPaymentError(status)
                SessionHolder.resetSession()
            }
            "try_again" -> onTryAgain(status)
        }
    }
    private fun startLoading() {
        setLoadingState(true)
    }
}
