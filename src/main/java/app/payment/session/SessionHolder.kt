/*
 * Holds the one payment session the app treats as current. It starts as NoActiveSession and reset
 * puts that back, so session is never null. Both set and reset log the new session.
 */
package app.payment.session

import app.logging.FileLogger

object SessionHolder {

    private var current: PaymentSession = NoActiveSession()

    val session: PaymentSession
        get() = current

    fun resetSession() {
        current = NoActiveSession()
        FileLogger.log(SessionHolder::class.java.simpleName, "StartSession: $current")
    }

    fun setSession(session: PaymentSession) {
        current = session
        FileLogger.log(SessionHolder::class.java.simpleName, "StartSession: $session")
    }
}
