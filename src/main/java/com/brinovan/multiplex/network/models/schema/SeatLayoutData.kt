package com.brinovan.multiplex.network.models.schema

import d9.c_2

/**
 * Схема зала
 *
 */
class SeatLayoutData {
    @c_2(value = "AreaCategories")
    var areaCategories: List<AreaCategory>? = null


    @c_2(value = "Areas")
    var areas: List<Area>? = null

    @c_2(value = "BoundaryLeft")
    var boundaryLeft: Float = 0.toFloat()

    @c_2(value = "BoundaryRight")
    var boundaryRight: Float = 0.toFloat()

    @c_2(value = "BoundaryTop")
    var boundaryTop: Float = 0.toFloat()

    @c_2(value = "ScreenStart")
    var screenStart: Float = 0.toFloat()

    @c_2(value = "ScreenWidth")
    var screenWidth: Float = 0.toFloat()
}
