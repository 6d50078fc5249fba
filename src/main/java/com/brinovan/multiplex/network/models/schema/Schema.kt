/*
 * Top-level seat layout response holding a response code, layout data, session info and tickets,
 * plus two flags derived from the session's attributes.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class Schema {
    @SerializedName("ResponseCode")
    var responseCode: Int = 0

    @SerializedName("SeatLayoutData")
    var seatLayoutData: SeatLayoutData? = null

    @SerializedName("SessionInfo")
    var sessionInfo: SessionInfo? = null

    @SerializedName("SessionTickets")
    var sessionTickets: List<Ticket>? = null

    /**
     * Both flags are false whenever the session info or its attributes are null.
     */
    val isKinodromSchema: Boolean
        get() = sessionInfo?.attributes?.contains("CAR") ?: false

    val isPouf: Boolean
        get() = sessionInfo?.attributes?.contains("POUF") ?: false
}
