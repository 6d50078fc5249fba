package com.brinovan.multiplex.network.models.schema

import d9.c_2

class Row {
    @c_2("Seats")
    var seats: List<Seat>? = null

    @c_2("PhysicalName")
    var physicalName: String = ""
}
