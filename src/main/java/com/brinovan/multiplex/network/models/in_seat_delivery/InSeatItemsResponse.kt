/*
 * Holds the Gson-mapped in-seat items reply: a list of concession tab entries, the session id and
 * whether in-seat delivery is enabled.
 */
package com.brinovan.multiplex.network.models.in_seat_delivery

import com.google.gson.annotations.SerializedName as JsonName

data class InSeatItemsResponse(
    @field:JsonName("ConcessionTabs")
    val concessionTabResponses: List<VelbeZaTabResponse>? = null,
    @field:JsonName("SessionId")
    val sessionId: String? = null,
    @field:JsonName("InSeatDeliveryEnabled")
    val inSeatDeliveryEnabled: Boolean? = null
)
