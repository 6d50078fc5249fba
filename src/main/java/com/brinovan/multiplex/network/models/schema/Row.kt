/*
 * One physical row in an area, holding its seats and its physical name.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class Row {
    @SerializedName("Seats")
    var seats: List<Seat>? = null

    @SerializedName("PhysicalName")
    var physicalName: String = ""
}
