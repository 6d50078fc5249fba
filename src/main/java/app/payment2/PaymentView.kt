/*
 * Callbacks a payment presenter uses to drive its screen: loading, errors, user details,
 * advertising, a checkbox, the login prompt and the Google Pay request.
 */
package app.payment2

import com.google.android.gms.wallet.PaymentDataRequest
import com.brinovan.multiplex.network.models.info.named.CheckBoxData

interface PaymentView {
    fun showPaymentProcessScreen()

    fun showError(message: String)
    fun setLoading(isLoad: Boolean)

    fun setSavedCardsVisible(isVisible: Boolean)
    fun showUserInfo(name: String, email: String, phone: String, paymentEmail: String)
    fun showAdvertisingImage(imageUrl: String)

    fun showCheckBox(checkBoxData: CheckBoxData)
    fun hideCheckBox()

    fun showPaymentDataRequest(paymentDataRequest: PaymentDataRequest)
    fun showLoginPrompt(isLoggedIn: Boolean)
}
