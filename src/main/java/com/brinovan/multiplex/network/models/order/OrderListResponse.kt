package com.brinovan.multiplex.network.models.order

import com.google.gson.n_2
import serialization.JsonName

class OrderListResponse(
    @field:JsonName("current")
    val current: List<OrderResponse>? = null,
    @field:JsonName("films")
    val films: n_2? = null,
    @field:JsonName("items")
    val items: n_2? = null,
    @field:JsonName("formats")
    val formats: n_2? = null
) {

    override fun toString(): String {
        return "" +
                "current:$current, " +
                "films:$films, " +
                "items:$items, " +
                "formats:$formats"
    }
}
