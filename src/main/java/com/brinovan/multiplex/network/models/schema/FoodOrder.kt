/*
 * One order line sent inside InSeatOrderRequest: item id, quantity and delivery details, all
 * nullable.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class FoodOrder (
    @SerializedName("ItemId")
    val itemId: Long? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,
    @SerializedName("DeliveryInfo")
    val deliveryInfo: DeliveryInfo? = null
)
