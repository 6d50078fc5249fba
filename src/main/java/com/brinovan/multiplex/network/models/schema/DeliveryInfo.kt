/*
 * Gson model of delivery details: a list of seats and an optional comment.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class DeliveryInfo(
    @SerializedName("Seats")
    val seats: List<CinemaSeat>? = null,
    @SerializedName("Comment")
    val comment: String? = null
)
