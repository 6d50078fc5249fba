/*
 * Pairs an order id with an integer rating, serialized as order_id and rating.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

data class FilmRatingRequest(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("rating") val rating: Int,
)
