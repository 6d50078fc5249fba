package com.brinovan.multiplex.network.models.info.named

/** A social distance rule of a hall: in rows startRow..endRow (endRow -1: to the last row), keep range seats free. */
class SocialDistance(
    var enabled: Boolean = false,
    var startRow: Int = 0,
    var endRow: Int = -1,
    var range: Int = 0
)
