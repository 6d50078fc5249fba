/*
 * Gson body naming a cinema and client; both fields default to empty strings.
 */
package com.brinovan.multiplex.network.models.requests

import com.google.gson.annotations.SerializedName

class InSeatItemsRequest(
    @SerializedName("CinemaId")
    var cinemaId: String = "",
    @SerializedName("ClientId")
    var clientId: String = ""
)
