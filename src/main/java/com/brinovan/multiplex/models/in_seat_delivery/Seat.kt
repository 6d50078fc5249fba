/*
 * Row and seat number, both -1 unless set; a separate type from the network schema Seat.
 */
package com.brinovan.multiplex.models.in_seat_delivery

class Seat(
    var rowId: Int = -1,
    var seatNumber: Int = -1
)
