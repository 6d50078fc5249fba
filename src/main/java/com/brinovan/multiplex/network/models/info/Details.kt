package com.brinovan.multiplex.network.models.info

import serialization.JsonName

class Details {
    @JsonName("DateFrom")
    var dateFrom: String = ""

    @JsonName("DateTo")
    var dateTo: String = ""

    @JsonName("Rules")
    var rules: String = ""
}
