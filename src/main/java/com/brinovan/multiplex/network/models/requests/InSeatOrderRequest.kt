/*
 * Gson body for an order placed against a cinema session, carrying FoodOrder lines; every field is
 * nullable and defaults to null.
 */
package com.brinovan.multiplex.network.models.requests

import com.brinovan.multiplex.network.models.schema.FoodOrder
import com.google.gson.annotations.SerializedName

class InSeatOrderRequest(
    @SerializedName("SessionId")
    var sessionId: String? = null,
    @SerializedName("CinemaId")
    var cinemaId: String? = null,
    @SerializedName("MovieSessionId")
    var movieSessionId: Int? = null,
    @SerializedName("ClientId")
    var clientId: String? = null,
    @SerializedName("FoodOrder")
    var foodOrder: List<FoodOrder>? = null
)
