/*
 * Gson model for one menu tab and its concession items; any absent key, including the item list,
 * stays null.
 */
package com.brinovan.multiplex.network.models.in_seat_delivery

import com.google.gson.annotations.SerializedName as JsonName

data class VelbeZaTabResponse(
    @JsonName("TabName") val tabName: String? = null,
    @JsonName("TabImageUrl") val tabImageUrl: String? = null,
    @JsonName("ConcessionItems") val concessionItemResponses: List<VelbeZaItemResponse>? = null
)
