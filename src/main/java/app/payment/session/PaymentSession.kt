package app.payment.session

/**
 * Base class for payment sessions
 */
abstract class PaymentSession(private val sessionId: String) {

    private var data: String? = null

    fun getSessionId(): String = sessionId

    abstract fun getSessionType(): String

    fun getData(): String? = data

    fun setData(data: String?) {
        this.data = data
    }
}
