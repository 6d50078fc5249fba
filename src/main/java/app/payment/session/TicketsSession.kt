/*
 * Ticket payment session that carries a ticket price. Its companion remembers the last instance
 * created, and SessionHolder logs it through toString.
 */
package app.payment.session

/**
 * Session for ticket payment
 */
class TicketsSession private constructor(sessionId: String, private var ticketPrice: Int) : PaymentSession(sessionId) {

    companion object Factory {

        private var current: TicketsSession? = null

        /**
         * Replaces the remembered instance on every call.
         */
        fun create(sessionId: String, ticketPrice: Int): TicketsSession {
            current = TicketsSession(sessionId, ticketPrice)
            return requireCurrent()
        }

        /**
         * Throws NullPointerException if create has not run yet.
         */
        fun requireCurrent(): TicketsSession {
            return current!!
        }
    }

    override val sessionType: String get() {
        return this::class.java.simpleName
    }

    /**
     * Builds a string such as TicketsSession[ sessionId:abc, ticketPrice:300] for id "abc" and
     * price 300.
     */
    override fun toString(): String {
        val sb = StringBuilder(sessionType)
        sb.append("[ ")
        sb.append("sessionId:")
        sb.append(sessionId)
        sb.append(", ticketPrice:")
        sb.append(ticketPrice)
        sb.append("]")
        return sb.toString()
    }
}
