package foodorder

import app.payment.session.DeliveryInHallSession
import app.payment2.BasePaymentPresenter
import app.payment2.PaymentView
import app.ui.AppPreferences
import com.brinovan.multiplex.network.api_client.OrdersApiClient

/**
 * Pays a food order delivered to the seat: the ticket it goes to and the dishes of the current delivery session.
 */
class FoodOrderPresenter(
    appPreferences: AppPreferences,
    ordersApiClient: OrdersApiClient
) : BasePaymentPresenter<FoodOrderView>(ordersApiClient, appPreferences) {

    override var view: FoodOrderView? = null
        private set

    override fun setView(view: FoodOrderView?) { this.view = view }

    override fun getAppVersion(): String = platformName

    override fun attachView(view: PaymentView) {
        super.attachView(view)
        val session = DeliveryInHallSession.requireCurrent()
        this.view?.showOrderInfo(session.getOrderItem(), session.getOrder(), session.getBarItems())
    }
}
