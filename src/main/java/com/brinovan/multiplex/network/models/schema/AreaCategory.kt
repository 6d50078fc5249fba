package com.brinovan.multiplex.network.models.schema

import d9.c_2

class AreaCategory {
    var price: Int =  0

    @c_2("SeatsAllocatedCount")
    var seatsAllocatedCount: Int = 0

    @c_2("SeatsNotAllocatedCount")
    var seatsNotAllocatedCount: Int = 0

    @c_2("SeatsToAllocate")
    var seatsToAllocate: Int = 0

    @c_2("SelectedSeats")
    var selectedSeats: List<Any>? = null

    @c_2("AreaCategoryCode")
    var areaCategoryCode: String = ""

    @c_2("Name")
    var name: String = ""

    var ticketTypeCode: String = ""
}
