/*
 * Runs the refund form: attaching shows the reasons from resources and loads the order history,
 * keeping only orders with status CODE_10 that have tickets. Those orders and the titles given to
 * the view share indexes, so returnOrder picks one by position.
 */
package returnorder

import android.content.res.Resources
import app.orders.usecase.RefundOrderUseCase
import app.orders2.PaymentStatusCode
import app.repository.OrderSource
import app.result.Result
import app.ui.OrderMapper
import app.ui.applySchedulers
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.orders.Order
import kotlinx.coroutines.CoroutineExceptionHandler
import rx.Subscription

/** The refund form: the paid ticket orders to choose from, the reasons, and the refund itself. */
class ReturnOrderPresenterImpl(
    private val orderSource: OrderSource,
    private val refundOrderUseCase: RefundOrderUseCase,
    private val resources: Resources
) : ReturnOrderPresenter {

    private var view: ReturnOrderView? = null
    private var orders: List<Order> = emptyList()
    private var subscription: Subscription? = null

    override fun attachView(view: ReturnOrderView) {
        this.view = view
        view.showReasons(resources.getStringArray(R.array.refund_reasons).toList())
        loadOrders()
    }

    override fun detachView() {
        // Unsubscribing drops a pending history load; any later refund callback finds the view
        // null and shows nothing.
        subscription?.unsubscribe()
        view = null
    }

    private fun loadOrders() {
        subscription = orderSource.getOrderHistory().applySchedulers()
            .map { list -> list.filter { it.paymentStatus == PaymentStatusCode.CODE_10.code && OrderMapper.hasTickets(it) } }
            .subscribe({ list ->
                orders = list
                // Each title joins the booking number and the film title after a № sign.
                view?.showOrders(list.map { "№ ${it.bookingNumber} ${OrderMapper.getFilmTitle(it)}" })
            }, { view?.showOrders(emptyList()) })
    }

    override fun returnOrder(orderPosition: Int, reason: String) {
        // A position outside the list, such as -1, returns without showing progress.
        val order = orders.getOrNull(orderPosition) ?: return
        view?.setProgressVisible(true)
        val errorHandler = CoroutineExceptionHandler { _, e ->
            view?.setProgressVisible(false)
            // A failure becomes an order message carrying the exception's text, or an empty text
            // if it has none.
            view?.showResult(Result.OrderMessage(order, e.message ?: ""))
        }
        refundOrderUseCase.execute(RefundOrderUseCase.Params(order, reason), errorHandler) { result ->
            view?.setProgressVisible(false)
            view?.showResult(result)
        }
    }
}
