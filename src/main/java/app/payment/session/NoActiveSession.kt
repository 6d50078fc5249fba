package app.payment.session

class NoActiveSession : PaymentSession(sessionId = "") {

    override fun getSessionType(): String {
        return this::class.java.simpleName
    }

    override fun toString(): String {
        return getSessionType()
    }
}
