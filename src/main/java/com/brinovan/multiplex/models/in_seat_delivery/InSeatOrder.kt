/*
 * An in-seat order: session, cinema and client ids, the movie session number and a list of
 * FoodOrder entries.
 */
package com.brinovan.multiplex.models.in_seat_delivery

class InSeatOrder(
    var sessionId: String = "",
    var cinemaId: String = "",
    var movieSessionId: Int = -1,
    var clientId: String = "",
    var foodOrder: List<FoodOrder> = listOf()
)
