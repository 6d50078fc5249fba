/*
 * Holds an image quality type string, with three known values kept as companion constants.
 */
package app.cinema.ui

class ImageQuality(val type: String) {

    companion object {
        val minValue = "min"
        val medValue = "med"
        val highValue = "hig"
    }
}
