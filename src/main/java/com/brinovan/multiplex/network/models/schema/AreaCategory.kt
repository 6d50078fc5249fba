/*
 * Gson model of a seat category with counts of allocated, unallocated and still-to-allocate seats,
 * and its name and code.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class AreaCategory {
    /**
     * Has no SerializedName, unlike the mapped fields below; ticketTypeCode is the same.
     */
    var price: Int =  0

    @SerializedName("SeatsAllocatedCount")
    var seatsAllocatedCount: Int = 0

    @SerializedName("SeatsNotAllocatedCount")
    var seatsNotAllocatedCount: Int = 0

    @SerializedName("SeatsToAllocate")
    var seatsToAllocate: Int = 0

    @SerializedName("SelectedSeats")
    var selectedSeats: List<Any>? = null

    @SerializedName("AreaCategoryCode")
    var areaCategoryCode: String = ""

    @SerializedName("Name")
    var name: String = ""

    var ticketTypeCode: String = ""
}
