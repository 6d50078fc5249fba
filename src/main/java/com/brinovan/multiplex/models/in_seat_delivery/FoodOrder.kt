/*
 * One ordered item; itemId and quantity default to -1, and deliveryInfo to null.
 */
package com.brinovan.multiplex.models.in_seat_delivery

class FoodOrder(
    var itemId: Long = -1,
    val quantity: Int = -1,
    val deliveryInfo: DeliveryInfo? = null
)
