/*
 * Describes one item line with the PascalCase JSON keys ItemId, Quantity and ItemDescription;
 * quantity defaults to 1.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

data class ReserveBarItemRequest(

    @SerializedName("ItemId")
    var itemId: String,

    @SerializedName("Quantity")
    var quantity: Int = 1,

    @SerializedName("ItemDescription")
    var itemDescription: String,

    )
