/*
 * Represents one purchased line of an order and exposes it through the concession interface. The
 * title comes from the item info, and the order price is derived from the unit price and quantity.
 */
package com.brinovan.multiplex.models.orders

import com.brinovan.multiplex.models.interfaces.UIConcession

data class OrderItem(
    val orderId: String = "",
    val classId: Int = -1,
    val itemInfo: OrderItemInfo,
    val sequence: Int = -1,
    val screenNum: Int = -1,
    val screenName: String = "",
    val sessionDateTime: String,
    val qty: Int = -1,
    val seat: String = "",
    val row: String = "",
    val price: Long = -1,
    val filmInfo: OrderItemFilmInfo?,
    val formats: List<String> = emptyList()
): UIConcession {
    val allFormatsDisplayString: String get() {
        // Joins formats with ", "; for example, ["2D", "IMAX"] gives "2D, IMAX", and an empty list
        // gives an empty string.
        val output = StringBuilder().apply {
            formats.forEach { format ->
                append(format)
                if (formats.last() != format) {
                    append(", ")
                }

            }
        }
            return output.toString()
    }

    override val itemTitle: String
        get() = itemInfo.name

    override val countInOrder: Int
        get() = qty

    /**
     * Integer arithmetic truncates: price 15050 with qty 2 gives 30100 / 100 = 301.
     */
    override val priceInOrder: Long
        get() = price * qty / 100

    override fun toString() = "classId: $classId, sequence: $sequence, screenNum: $screenNum, " +
            "sessionDateTime: $sessionDateTime, qty: $qty, seat: $seat, row: $row, price: $price, filmInfo: $filmInfo"
}
