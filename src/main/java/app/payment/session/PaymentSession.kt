package app.payment.session

/**
 * Base class for payment sessions
 */
abstract class PaymentSession(val sessionId: String) {

    /**
     * Filled with the payment response data; null until a response is stored.
     */
    var data: String? = null

    abstract val sessionType: String
}
