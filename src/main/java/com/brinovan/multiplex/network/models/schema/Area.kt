/*
 * Gson model of one seating area in a layout: its grid size, placement, seat count, category code,
 * descriptions and rows of seats. Because the class has a no-argument constructor, the Kotlin
 * defaults stay in place when a key is absent from the JSON.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class Area {
    /**
     * Nullable rather than false by default, so null means the JSON gave no value.
     */
    @SerializedName("IsAllocatedSeating")
    var allocatedSeating: Boolean? = null

    @SerializedName("ColumnCount")
    var columnCount: Int = 0

    @SerializedName("HasSofaSeatingEnabled")
    var hasSofaSeatingEnabled: Boolean? = null

    @SerializedName("Height")
    var height: Int = 0

    @SerializedName("Left")
    var left: Double = 0.0

    @SerializedName("Number")
    var number: Int = 0

    @SerializedName("NumberOfSeats")
    var numberOfSeats: Int = 0

    @SerializedName("RowCount")
    var rowCount: Int = 0

    /**
     * Each Row holds the seats of one physical row; null when the key is absent.
     */
    @SerializedName("Rows")
    var rows: List<Row>? = null

    @SerializedName("Top")
    var top: Double = 0.0

    @SerializedName("Width")
    var width: Float = 0f

    @SerializedName("AreaCategoryCode")
    var areaCategoryCode: String = ""

    @SerializedName("Description")
    var description: String = ""

    @SerializedName("DescriptionAlt")
    var descriptionAlt: String = ""
}
