package app.orders

import app.payment.session.SessionHolder
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import ii.d_2
import app.ui.applySchedulers
import yi.b_2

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
    private val disposables = b_2()
    override fun detach() {
        disposables.b()
        view = null
    }
    override fun attach(view: OrderStatusView) {
        this.view = view as V
        loadStatus(SessionHolder.instance.session.sessionId)
    }
    abstract fun onError(throwable: Throwable)
    private fun handleError(throwable: Throwable) {
        onError(throwable)
        setLoadingState(false)
    }
    protected fun loadStatus(sessionId: String) {
        var retryDelay: Long = 1500
        // Passes the response on once the ticket data is complete, otherwise waits and asks for the status again
        fun retryStatus(response: OrderStatusResponse): d_2<OrderStatusResponse> {
            if ("${response.googleEventTicketJWT}" != "" && response.bookingNumber != null && !response.pdf.isNullOrEmpty()) return d_2.z(response)
            try {
                Thread.sleep(retryDelay)
            } catch (exception: Exception) {}
            retryDelay *= 2
            return ordersApiClient.getOrderStatus(sessionId)
        }
        val statusObservable: d_2<OrderStatusResponse> = ordersApiClient.getOrderStatus(sessionId)
        val disposable = statusObservable.w { response -> retryStatus(response) }
            .w { metadata -> retryStatus(metadata) }
            .w { metadata -> retryStatus(metadata) }
            .w { metadata -> retryStatus(metadata) }
            .applySchedulers()
            .p { startLoading() }
            .Q({ orderStatusResponse: OrderStatusResponse ->
                status = orderStatusResponse
                updateStatus(orderStatusResponse)
                setLoadingState(false)
            }, { throwable: Throwable -> handleError(throwable) })
        disposables.a(disposable)
    }
    protected open fun onTryAgain(status: OrderStatusResponse) {
        view?.showTryAgain()
        SessionHolder.instance.resetSession()
    }
    protected open fun onPaymentSuccess(status: OrderStatusResponse) {
        MultiplexApp.saveOrderStatus(status)
        SessionHolder.instance.resetSession()
    }
    protected open fun onPaymentError(status: OrderStatusResponse) {
        view?.showFinalError()
        SessionHolder.instance.resetSession()
    }
    protected open fun onPaymentCanceled(status: OrderStatusResponse) {
        view?.showPaymentCanceled()
        SessionHolder.instance.resetSession()
    }
    private fun updateStatus(status: OrderStatusResponse) {
        when (status.paymentStatus) {
            "success_payment" -> if (status.vistaStatus == "1") view?.showFinalError() else onPaymentSuccess(status)
            "payment_canceled" -> onPaymentCanceled(status)
            "error_payment" -> {
                onPaymentError(status)
                SessionHolder.instance.resetSession()
            }
            "try_again" -> onTryAgain(status)
        }
    }
    private fun startLoading() {
        setLoadingState(true)
    }
}
