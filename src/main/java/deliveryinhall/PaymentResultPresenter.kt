/*
 * Handles the result of a food order delivered to the seat, on top of OrderStatusPresenter's
 * status flow. An error shows the final error, and a successful payment runs the base handling and
 * then shows the order mapped from the status. The OK button only shows progress.
 */
package deliveryinhall

import app.orders.OrderStatusPresenter
import app.ui.OrderMapper
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.order.OrderStatusResponse

/**
 * The result of a food order delivered to the seat.
 */
class PaymentResultPresenter(ordersApiClient: OrdersApiClient) :
    OrderStatusPresenter<PaymentResultView>(ordersApiClient) {

    fun onOkClicked() {
        getView()?.showProgress()
    }

    override fun onError(throwable: Throwable) {
        getView()?.showFinalError()
    }

    override fun onPaymentSuccess(status: OrderStatusResponse) {
        super.onPaymentSuccess(status)
        getView()?.showOrder(OrderMapper.toOrder(status))
    }
}
