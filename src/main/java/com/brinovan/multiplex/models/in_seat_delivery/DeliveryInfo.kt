/*
 * Delivery seats, typed by the network schema Seat, plus a free-text comment.
 */
package com.brinovan.multiplex.models.in_seat_delivery

import com.brinovan.multiplex.network.models.schema.Seat

class DeliveryInfo(
    var seats: List<Seat> = listOf(),
    var comment: String = ""
)
