/*
 * Bar product read by Gson from capitalized JSON keys, with its price in cents.
 */
package com.brinovan.multiplex.models

import com.google.gson.annotations.SerializedName

data class BarItem (
    @SerializedName("Id") var id: Int,
    @SerializedName("Description") var description: String,
    @SerializedName("PriceInCents") var priceInCents: Int
) {

}
