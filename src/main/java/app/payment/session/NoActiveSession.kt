/*
 * Session with an empty id meaning no payment is active; it prints as its class name.
 */
package app.payment.session

class NoActiveSession : PaymentSession(sessionId = "") {

    override val sessionType: String get() {
        return this::class.java.simpleName
    }

    override fun toString(): String {
        return sessionType
    }
}
