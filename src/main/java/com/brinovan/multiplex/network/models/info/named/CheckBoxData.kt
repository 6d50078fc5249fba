package com.brinovan.multiplex.network.models.info.named

/** The cinema's optional check box on the payment screen: shown when enabled, with its text. */
class CheckBoxData(
    var enabled: Boolean = false,
    var message: String = ""
)
