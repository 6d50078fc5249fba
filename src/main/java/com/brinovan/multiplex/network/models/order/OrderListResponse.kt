/*
 * Holds one order-list response as Gson maps it: current becomes a list of OrderResponse, while
 * films, items and formats stay raw JsonObject trees for callers to read by key.
 */
package com.brinovan.multiplex.network.models.order

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as JsonName

class OrderListResponse(
    @field:JsonName("current")
    val current: List<OrderResponse>? = null,
    @field:JsonName("films")
    val films: JsonObject? = null,
    @field:JsonName("items")
    val items: JsonObject? = null,
    @field:JsonName("formats")
    val formats: JsonObject? = null
) {

    override fun toString(): String {
        return "" +
                "current:$current, " +
                "films:$films, " +
                "items:$items, " +
                "formats:$formats"
    }
}
