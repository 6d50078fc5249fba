package com.brinovan.multiplex.network.models.info.named

/** A city with its cinemas. */
class City : Basic() {
    var cinemas: ArrayList<Cinema> = ArrayList()
    var socialDistanceRequired: Boolean = false
}
