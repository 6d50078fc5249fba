package com.brinovan.multiplex.network.models.schema

import d9.c_2

class CinemaSeat (
    @c_2("RowId")
    val rowId: Int? = null,
    @c_2("SeatNumber")
    val seatNumber: Int? = null
)
