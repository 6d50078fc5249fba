/*
 * Holds the Gson-mapped reply to an in-seat order: a numeric result code and a description.
 */
package com.brinovan.multiplex.network.models.in_seat_delivery

import com.google.gson.annotations.SerializedName as JsonName

class InSeatOrderResponse(
    @field:JsonName("Result")
    val result: Int? = null,
    @field:JsonName("Description")
    val description: String? = null
)
