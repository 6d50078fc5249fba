package app.payment2

import com.google.android.gms.wallet.PaymentData
import com.brinovan.multiplex.models.payment.PaymentInfo
import com.brinovan.multiplex.network.models.UserInfo

/**
 * Pays the current payment session: the methods the server offers, the user's contacts, and each way to pay.
 */
interface PaymentPresenter {

    // True when the order is paid without money (promo code, zero price)
    val instantPayment: Boolean?

    val isUserLoggedIn: Boolean

    fun getPaymentInfo(): PaymentInfo?

    fun attachView(view: PaymentView)

    fun detachView()

    fun destroy()

    // Loads the advertising banner and the payment methods
    fun loadAdvertising(force: Boolean)

    fun setUserInfo(userInfo: UserInfo)

    // Saved cards
    fun requestMasterpassPayment(userInfo: UserInfo)

    // The card checkout page
    fun requestDefaultOrder(userInfo: UserInfo)

    // Privat24
    fun requestPrivatPayment(userInfo: UserInfo)

    // Opens the Google Pay sheet
    fun loadPaymentData()

    fun requestGPayPayment(userInfo: UserInfo, paymentData: PaymentData)

    // The Google Pay sheet was closed without paying
    fun enable()
}
