/*
 * Sends an instant payment request for the given user info with the inherited session token, and
 * turns the reply into view actions. The view shows loading when the request is subscribed to and
 * stops loading on either outcome. A reply with data stores that data on the current SessionHolder
 * session and opens the payment process screen. Otherwise the view shows the reply's error text or
 * a fixed message.
 */
package app.promo.code

import app.ui.AppPreferences
import app.payment.session.SessionHolder
import app.payment2.BasePaymentPresenter
import app.ui.KeyboardUtils
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.WG2Response

class PromoCodePresenter(
    ordersApiClient: OrdersApiClient,
    appPreferences: AppPreferences
) : BasePaymentPresenter<PromoCodeBaseView>(ordersApiClient, appPreferences), PromoCodeView {

    private val TAG = PromoCodePresenter::class.java.simpleName
    private val appVersion = "Android_1.8.8_99"
    /**
     * Set only through setView. While it is null, every view call is skipped because each one goes
     * through a safe call.
     */
    override var view: PromoCodeBaseView? = null
        private set
    override fun setView(view: PromoCodeBaseView?) { this.view = view }

    /**
     * Returns a fixed string held in appVersion.
     */
    override fun getAppVersion(): String = appVersion

    override fun showUserInfo(userInfo: UserInfo) {
        val resultHandler = PromoCodeResultHandler()
        val observable = KeyboardUtils.applySchedulers(ordersApi.instantPayment(sessionToken, userInfo))
        observable
            .doOnSubscribe { showProgressStart() }
            .subscribe({ deliverResponse(resultHandler, it) }, { hideProgressAndShowError(it) })
    }

    private fun showProgressStart() {
        view?.setLoading(true)
    }

    private fun deliverResponse(handler: (WG2Response) -> Unit, response: WG2Response) {
        handler(response)
    }

    /**
     * The Throwable is not shown to the user; the view always gets the same fixed message.
     */
    private fun hideProgressAndShowError(error: Throwable) {
        view?.setLoading(false)
        view?.showError("Error PromoCode payment request.")
    }

    private inner class PromoCodeResultHandler : (WG2Response) -> Unit {
        override fun invoke(response: WG2Response) {
            handleResponse(response)
        }

        fun handleResponse(response: WG2Response) {
            view?.setLoading(false)

            // Data is checked first, so a reply carrying both data and an error counts as success.
            // A reply with neither shows the fixed empty-url message.
            when {
                !response.data.isNullOrEmpty() -> {
                    SessionHolder.session.data = response.data ?: ""
                    view?.showPaymentProcessScreen()
                }
                !response.error.isNullOrEmpty() -> {
                    view?.showError(response.error ?: "")
                }
                else -> {
                    view?.showError("PromoCode payment url is empty.")
                }
            }
        }
    }
}
