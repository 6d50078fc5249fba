package com.brinovan.multiplex.network.models.info.named

/** The cinema's optional message shown over the seat schema. */
class SchemaPopupData(
    var enabled: Boolean = false,
    var message: String = ""
)
