/*
 * Ticket reservation result where -1 counts and empty strings mean unset, and toString prints
 * every field.
 */
package com.brinovan.multiplex.models

class ReserveTickets (
    var status: Int,
    var userSessionId: String = "",
    var ticketsCount: Int = -1,
    var ticketsValueCents: Int = -1,
    var errorMsg: String = ""
) {
    override fun toString(): String {
        return "status:$status, userSessionId:$userSessionId, ticketsCount:$ticketsCount, ticketsValueCents:$ticketsValueCents, errorMsg:$errorMsg"
    }
}
