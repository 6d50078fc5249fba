/*
 * Drives a payment screen through an attached PaymentView: it loads the session's payment methods
 * and user details, fills and refreshes the view, and submits orders or Google Pay charges through
 * OrdersApiClient. Each network call is wrapped by KeyboardUtils.applySchedulers before
 * subscribing, and the view may be null whenever a callback fires. Successful orders store a
 * returned URL or data string in SessionHolder.session.data before the view is told to show the
 * process screen. loadAdvertising, updatePaymentState and loadPaymentData share the loggedIn,
 * paymentInfo and totalCents fields, so payment info must be loaded and the state refreshed before
 * a wallet request can be built.
 */
package app.payment2

import android.util.Log
import app.errors.ApiException
import app.logging.FileLogger
import app.payment.session.DeliveryInHallSession
import app.payment.session.SessionHolder
import app.ui.KeyboardUtils
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.brinovan.multiplex.models.payment.PaymentInfo
import com.brinovan.multiplex.models.payment.PaymentMethod
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.order_deprecate.SetOrderRequest
import app.ui.AppPreferences
import unnamed.GPayRequestFactory

abstract class BasePaymentPresenter<V : PaymentView>(
    protected val ordersApi: OrdersApiClient,
    private val preferences: AppPreferences
) : PaymentPresenter {

    private val TAG = "BasePaymentPresenter"

    private val preferencesStore = preferences

    protected abstract val view: V?

    private var paymentInfo: PaymentInfo? = null
    /**
     * Only this class and subclasses can set it: true when the loaded methods are exactly one
     * INTERNAL_PAYMENT, false otherwise, and reset to null by destroy. Each assignment is written
     * to FileLogger.
     */
    public override var instantPayment: Boolean? = null
        protected set(value) {
            field = value
            FileLogger.log(TAG, "_isInstantPayment: $field")
        }

    /**
     * Gates loadPaymentData so a wallet request is shown once; cleared by disable and set again
     * only by enable.
     */
    private var active = true
    /**
     * Copied from paymentInfo by updatePaymentState; while it is null, loadPaymentData shows
     * nothing.
     */
    private var totalCents: Int? = null
    protected abstract fun getAppVersion(): String
    /**
     * Login state captured when payment methods were last requested; updatePaymentState compares
     * it with the current state to decide whether to reload.
     */
    private var loggedIn: Boolean = false

    /**
     * Contact fields handed to showUserInfo; filled by setUserInfo or by the payment-methods
     * response.
     */
    private var name: String = ""
    private var email: String = ""
    private var phone: String = ""
    private var paymentEmail: String = ""

    protected abstract fun setView(view: V?)

    /**
     * Platform label sent with orders and Google Pay requests; it is chosen by whether the current
     * session is a DeliveryInHallSession, checked on every read.
     */
    protected val platformName: String
        get() = if (SessionHolder.session is DeliveryInHallSession)
            "ISDMXAndroid"
        else "Android_1.8.8_99"

    /**
     * Read on each access, so every request uses whatever session SessionHolder holds at that
     * moment.
     */
    protected val sessionToken: String
        get() = SessionHolder.session.sessionId

    override val isUserLoggedIn: Boolean
        get() = preferences.isAuthorized

    open fun disable() {
        active = false
    }

    open fun isActive(): Boolean {
        return active
    }

    override fun detachView() {
        setView(null)
    }

    /**
     * Refreshing right after binding updates the checkbox, login prompt and saved cards, and may
     * trigger a reload if the login state changed.
     */
    override fun attachView(view: PaymentView) {
        setView(view as V)
        updatePaymentState()
    }

    /**
     * Saves the user info first, then builds a positional order request with the device id as its
     * token and submits it through the paymentUrl helper below.
     */
    override fun requestMasterpassPayment(userInfo: UserInfo) {
        preferences.saveUserInfo(userInfo)
        requestMasterpassOrder(
            SetOrderRequest(
                "masterpass",
                userInfo.personal.name,
                userInfo.email,
                userInfo.phone,
                preferences.deviceId
            ),
            sessionToken
        )
    }

    /**
     * Sends only name, email and phone, leaving the other SetOrderRequest fields at their
     * defaults; the response is handled like the request above, storing paymentUrl.
     */
    override fun requestDefaultOrder(userInfo: UserInfo) {
        preferences.saveUserInfo(userInfo)
        requestMasterpassOrder(
            SetOrderRequest(
                name = userInfo.personal.name,
                email = userInfo.email,
                phone = userInfo.phone
            ),
            sessionToken
        )
    }

    /**
     * Same flow as above, but the privatUrl helper stores response.privatUrl instead of
     * paymentUrl.
     */
    override fun requestPrivatPayment(userInfo: UserInfo) {
        preferences.saveUserInfo(userInfo)
        requestPrivatPayOrder(
            SetOrderRequest(
                paytypes = "privat_pay",
                name = userInfo.personal.name,
                email = userInfo.email,
                phone = userInfo.phone,
                token = preferences.deviceId
            ),
            sessionToken
        )
    }

    /**
     * Only caches the fields for the next showUserInfo; nothing is saved to preferences or pushed
     * to the view here.
     */
    override fun setUserInfo(userInfo: UserInfo) {
        this.name = userInfo.personal.name
        this.email = userInfo.email
        this.phone = userInfo.phone
    }

    /**
     * Issues two independent requests: the advertising image, whose failure is only logged, and
     * the payment methods, whose success sets paymentInfo, instantPayment and the contact fields.
     */
    override fun loadAdvertising(force: Boolean) {
        KeyboardUtils.applySchedulers(ordersApi.getAdvertising())
            .subscribe({ service ->
                if (service.mcEnable)
                    view?.showAdvertisingImage(service.mcImage)
            }, { error ->
                Log.e(
                    TAG, error.message
                        ?: ""
                )
            })

        // Captured before the request so updatePaymentState can later spot a login change; the
        // device id is sent only for authorized users and is null otherwise.
        loggedIn = preferences.isAuthorized
        val deviceId = if (loggedIn) preferences.deviceId else null

        KeyboardUtils.applySchedulers(ordersApi.getPaymentMethods(sessionToken, deviceId, getAppVersion()))
            .doOnSubscribe { view?.setLoading(true) }
            .doFinally {
                // doFinally runs after either callback, so the view gets the fields a success just
                // updated, or the previous values after a failure.
                view?.showUserInfo(name, email, phone, paymentEmail)
                view?.setLoading(false)
            }
            .subscribe({ paymentInfo ->
                setPaymentInfo(paymentInfo)
                val methods = paymentInfo.availablePaymentMethods
                // Example: a list of just [INTERNAL_PAYMENT] gives true; [INTERNAL_PAYMENT, any
                // other method] or an empty list gives false.
                instantPayment = methods.contains(PaymentMethod.INTERNAL_PAYMENT)
                        && methods.size == 1

                val userInfo = preferences.userInfo
                // For a logged-in user each non-empty server field wins over the stored user info,
                // which in turn wins over an empty string; paymentEmail follows the same rule as
                // email.
                if (loggedIn) {
                    val user = paymentInfo.paymentUser
                    name = if (user.name.isNotEmpty())
                        user.name
                    else userInfo?.personal?.name ?: ""
                    email = if (user.email.isNotEmpty())
                        user.email
                    else userInfo?.email ?: ""
                    phone = if (user.phone.isNotEmpty())
                        user.phone
                    else userInfo?.phone ?: ""
                    paymentEmail = if (user.email.isNotEmpty()) user.email
                    else userInfo?.email ?: ""
                } else {
                    // Guests get only the stored values, or empty strings when nothing is saved.
                    name = userInfo?.personal?.name ?: ""
                    email = userInfo?.email ?: ""
                    phone = userInfo?.phone ?: ""
                    paymentEmail = userInfo?.email ?: ""
                }

                // Runs with the freshly captured loggedIn, so unless the login state changed
                // during the request it shows saved cards rather than reloading again.
                updatePaymentState()
            }, { error -> view?.setLoading(false) })
    }

    override fun getPaymentInfo(): PaymentInfo? = paymentInfo

    protected fun setPaymentInfo(paymentInfo: PaymentInfo) {
        this.paymentInfo = paymentInfo
    }

    protected fun updatePaymentState() {
        val checkBoxData = preferencesStore.cinema.checkBoxData
        if (checkBoxData.enabled)
            view?.showCheckBox(checkBoxData)
        else view?.hideCheckBox()
        // Stays null until paymentInfo is set, which leaves loadPaymentData inert.
        totalCents = paymentInfo?.totalValueCents

        // Example: a guest loads methods (loggedIn false), logs in and returns; isAuthorized is
        // now true, so loadAdvertising runs, recaptures loggedIn as true and on success calls this
        // again, which then shows saved cards.
        val isLoggedIn = preferences.isAuthorized
        view?.showLoginPrompt(isLoggedIn)

        // Reload the payment methods when the login state changed since the last request
        if (isLoggedIn == loggedIn) {
            view?.setSavedCardsVisible(isLoggedIn)
        } else loadAdvertising(false)
    }

    override fun destroy() {
        // Only clears instantPayment; the view, paymentInfo and contact fields are left as they
        // are.
        instantPayment = null
    }

    override fun requestGPayPayment(userInfo: UserInfo, paymentData: PaymentData) {
        preferences.saveUserInfo(userInfo)
        val request = GPayRequestFactory.createGPayRequest(
            userInfo.personal.name,
            userInfo.phone,
            userInfo.email,
            paymentData
        )
        // A non-empty data string wins over an error string; if both are empty a fixed message is
        // shown, and request failures are logged and shown as a generic error.
        KeyboardUtils
            .applySchedulers(ordersApi.payWithGooglePay(sessionToken, platformName, request))
            .doOnSubscribe { view?.setLoading(true) }
            .doFinally { view?.setLoading(false) }
            .subscribe({ response ->
                if (!response.data.isNullOrEmpty()) {
                    // Saved into the shared session before the view is told to switch screens.
                    SessionHolder.session.data = response.data ?: ""
                    view?.showPaymentProcessScreen()
                    FileLogger.log(TAG, "view?.showPaymentProcessScreen():  ${SessionHolder.session.data}")
                } else if (!response.error.isNullOrEmpty()) {
                    view?.showError(response.error ?: "")
                    FileLogger.log(TAG, "view?.showMessageErrorAlert:  ${response.error ?: ""}")
                } else {
                    view?.showError("GPay payment url is empty.")
                }
            }, { error ->
                FileLogger.logError(TAG, "view?.showMessageErrorAlert:" + error.message)
                view?.showError("Error GPay payment request.")
            })
    }

    override fun loadPaymentData() {
        if (isActive()) {
            // Disables first, so repeated calls build at most one request until enable is called;
            // if totalCents is null or any factory step returns null, nothing is shown yet the
            // presenter stays disabled. Example: totalCents 12345 is passed as "12345".
            disable()
            totalCents?.let { cents ->
                GPayRequestFactory.getPaymentDataJson(cents.toString())?.let { json ->
                    PaymentDataRequest.fromJson(json.toString())?.let { request ->
                        view?.showPaymentDataRequest(request)
                    }
                }
            }
        }
    }

    override fun enable() {
        active = true
    }

    /**
     * On success stores response.paymentUrl in the session and opens the process screen. Only
     * ApiException errors reach the user as a message; any other failure just prints its stack
     * trace.
     */
    private fun requestMasterpassOrder(request: SetOrderRequest, sessionToken: String) {
        KeyboardUtils
            .applySchedulers(ordersApi.setOrder(request, sessionToken, platformName))
            .doOnSubscribe { view?.setLoading(true) }
            .doFinally { view?.setLoading(false) }
            .subscribe({ response ->
                SessionHolder.session.data = response.paymentUrl
                view?.setLoading(false)
                view?.showPaymentProcessScreen()
            }, { error ->
                view?.setLoading(false)
                if (error is ApiException) {
                    view?.showError(error.errorMessage)
                }
                error.printStackTrace()

            })
    }

    /**
     * Same shape as the helper above, but stores response.privatUrl in the session instead.
     */
    private fun requestPrivatPayOrder(request: SetOrderRequest, sessionToken: String) {
        KeyboardUtils
            .applySchedulers(ordersApi.setOrder(request, sessionToken, platformName))
            .doOnSubscribe { view?.setLoading(true) }
            .doFinally { view?.setLoading(false) }
            .subscribe({ response ->
                SessionHolder.session.data = response.privatUrl
                view?.setLoading(false)
                view?.showPaymentProcessScreen()
            }, { error ->
                view?.setLoading(false)
                if (error is ApiException) {
                    view?.showError(error.errorMessage)
                }
                error.printStackTrace()

            })
    }
}
