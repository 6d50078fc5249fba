/*
 * Holds one order-history row as Gson reads it from snake_case JSON keys. format stays a raw
 * JsonArray and is not mapped to typed values.
 */
package com.brinovan.multiplex.network.models.order

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName as JsonName

class OrderItemResponse(
    @JsonName("order_id")
    var orderId: String? = null,
    @JsonName("item")
    var item: String? = null,
    @JsonName("sequence")
    var sequence: Int? = null,
    @JsonName("screen_num")
    var screenNum: Int? = null,
    @JsonName("screen_name")
    var screenName: String? = null,
    @JsonName("session_date_time")
    var sessionDateTime: String? = null,
    @JsonName("qty")
    var qty: Int? = null,
    @JsonName("seat")
    var seat: String? = null,
    @JsonName("row")
    var row: String? = null,
    @JsonName("price")
    var price: Long? = null,
    @JsonName("film")
    var film: String? = null,
    @JsonName("format")
    var format: JsonArray? = null
) {

    /**
     * Builds a one-line summary for logging. It leaves out qty, screenName and format, so those
     * never show up in the text.
     */
    override fun toString(): String {
        return "orderId:$orderId, item:$item, sequence:$sequence, screenNum:$screenNum, " +
                "sessionDateTime:$sessionDateTime, seat:$seat, row:$row, price:$price, film:$film"
    }
}
