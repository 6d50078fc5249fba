/*
 * Holds the date range and the rules text that Gson maps from a discount's Details object.
 */
package com.brinovan.multiplex.network.models.info

import com.google.gson.annotations.SerializedName as JsonName

class Details {
    @JsonName("DateFrom")
    var dateFrom: String = ""

    @JsonName("DateTo")
    var dateTo: String = ""

    @JsonName("Rules")
    var rules: String = ""
}
