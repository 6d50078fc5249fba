/*
 * Holds a changeable favourite cinema and city choice.
 */
package com.brinovan.multiplex.models.cinemas

class FavoriteCinema(
    var favoriteCinemaId: Int,
    var favoriteCinemaName: String,
    var favoriteCityId: String,
    var favoriteCityName: String
) {
    /**
     * With city id "0" only the cinema name shows; otherwise the label reads "city, cinema".
     */
    val listTitle: String
        get() = if (favoriteCityId == "0") favoriteCinemaName
        else "$favoriteCityName, $favoriteCinemaName"
}
