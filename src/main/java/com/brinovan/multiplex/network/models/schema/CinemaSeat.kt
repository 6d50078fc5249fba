/*
 * Gson pair of a row id and a seat number naming one seat.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class CinemaSeat (
    @SerializedName("RowId")
    val rowId: Int? = null,
    @SerializedName("SeatNumber")
    val seatNumber: Int? = null
)
