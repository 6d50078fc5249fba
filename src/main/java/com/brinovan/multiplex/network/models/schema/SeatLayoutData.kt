/*
 * Holds a hall's seat layout as parsed by Gson: area categories, areas, and boundary and screen
 * coordinates, with every float defaulting to 0 and both lists staying null when the JSON leaves
 * them out.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

/**
 * Схема зала
 *
 */
class SeatLayoutData {
    @SerializedName(value = "AreaCategories")
    var areaCategories: List<AreaCategory>? = null


    @SerializedName(value = "Areas")
    var areas: List<Area>? = null

    @SerializedName(value = "BoundaryLeft")
    var boundaryLeft: Float = 0.toFloat()

    @SerializedName(value = "BoundaryRight")
    var boundaryRight: Float = 0.toFloat()

    @SerializedName(value = "BoundaryTop")
    var boundaryTop: Float = 0.toFloat()

    @SerializedName(value = "ScreenStart")
    var screenStart: Float = 0.toFloat()

    @SerializedName(value = "ScreenWidth")
    var screenWidth: Float = 0.toFloat()
}
