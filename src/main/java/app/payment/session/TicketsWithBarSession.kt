/*
 * A tickets payment session that the companion keeps as the single current instance. create
 * replaces it, and requireCurrent returns it, throwing if create has not run yet. totalPriceCents
 * starts at the ticket price and callers may change it.
 */
package app.payment.session

import com.brinovan.multiplex.network.models.info.Session

/**
 * Payment session for tickets that bar products (or 3D glasses) may join before payment
 */
class TicketsWithBarSession private constructor(
    sessionId: String,
    val showInfo: Session,
    val ticketCount: Int,
    val ticketPrice: Int
) : PaymentSession(sessionId) {

    var totalPriceCents: Int = ticketPrice

    companion object Factory {

        private var current: TicketsWithBarSession? = null

        fun create(sessionId: String, session: Session, ticketCount: Int, ticketPriceCents: Int): TicketsWithBarSession {
            current = TicketsWithBarSession(sessionId, session, ticketCount, ticketPriceCents)
            return requireCurrent()
        }

        fun requireCurrent(): TicketsWithBarSession {
            return current!!
        }
    }

    /** The cinema the tickets are for. */
    fun getOrderId(): String = showInfo.cinemaId

    fun getInfoSession(): Session = showInfo

    /**
     * The runtime class's simple name, which toString uses as its label.
     */
    override val sessionType: String get() {
        return this::class.java.simpleName
    }

    override fun toString(): String {
        return "$sessionType[ sessionId:$sessionId, ticketCount:$ticketCount, ticketPrice:$ticketPrice, " +
                "totalPriceCents:$totalPriceCents]"
    }
}
