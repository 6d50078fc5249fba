package com.brinovan.multiplex.network.models.schema

import d9.c_2

class FoodOrder (
    @c_2("ItemId")
    val itemId: Long? = null,
    @c_2("Quantity")
    val quantity: Int? = null,
    @c_2("DeliveryInfo")
    val deliveryInfo: DeliveryInfo? = null
)
