package com.brinovan.multiplex.network.models.info.named

/** What every named item of the cinema's catalogue has: an id, a name and a rank to sort by. */
open class Basic {
    var id: String = ""
    var name: String = ""
    var rank: Double = 0.0

    override fun toString(): String = "id:$id, name:$name"
}
