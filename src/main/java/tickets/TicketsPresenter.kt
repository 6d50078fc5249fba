package tickets

import app.orders.OrderStatusPresenter
import app.orders.OrderStatusView
import app.booking.BookingDraft
import app.payment.session.SessionHolder
import app.ui.DateUtil
import app.ui.OrderMapper
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.order.OrderStatusResponse

/**
 * The result of a tickets payment: the order's status, then the tickets of the chosen session with their Google Pay pass.
 */
class TicketsPresenter(ordersApiClient: OrdersApiClient, private val bufferManager: BookingDraft) :
    OrderStatusPresenter<TicketsView>(ordersApiClient) {

    // The payment session is reset once its status is known: kept here for a retry
    private var sessionId = ""

    override fun attach(view: OrderStatusView) {
        sessionId = SessionHolder.session.sessionId
        super.attach(view)
    }

    fun retry() {
        loadStatus(sessionId)
    }

    override fun onError(throwable: Throwable) {
        getView()?.showTryAgain()
    }

    override fun onPaymentSuccess(status: OrderStatusResponse) {
        super.onPaymentSuccess(status)
        getView()?.setJwt(status.googleEventTicketJWT ?: "")
        val show = bufferManager.selectedSession
        getView()?.showOrder(OrderMapper.toOrderWithFilm(status, bufferManager.selectedFilm,
            DateUtil.convertDateFormat("${status.sessionDate}-${status.sessionTime}", "dd.MM.yyyy-HH:mm"),
            show?.hallNumber?.toIntOrNull() ?: 0, show?.hallName ?: ""))
    }
}
