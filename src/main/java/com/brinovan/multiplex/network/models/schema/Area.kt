package com.brinovan.multiplex.network.models.schema

import d9.c_2

class Area {
    @c_2("IsAllocatedSeating")
    var allocatedSeating: Boolean? = null

    @c_2("ColumnCount")
    var columnCount: Int = 0

    @c_2("HasSofaSeatingEnabled")
    var hasSofaSeatingEnabled: Boolean? = null

    @c_2("Height")
    var height: Int = 0

    @c_2("Left")
    var left: Double = 0.0

    @c_2("Number")
    var number: Int = 0

    @c_2("NumberOfSeats")
    var numberOfSeats: Int = 0

    @c_2("RowCount")
    var rowCount: Int = 0

    @c_2("Rows")
    var rows: List<Row>? = null

    @c_2("Top")
    var top: Double = 0.0

    @c_2("Width")
    var width: Float = 0f

    @c_2("AreaCategoryCode")
    var areaCategoryCode: String = ""

    @c_2("Description")
    var description: String = ""

    @c_2("DescriptionAlt")
    var descriptionAlt: String = ""
}
