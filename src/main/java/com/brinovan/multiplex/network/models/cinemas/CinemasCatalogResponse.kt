/*
 * Holds cinema lists under the ua, ru and def keys. Each Cinema extends Basic with a city id, a
 * city name and vistaApiId, which is read from vista_api_id.
 */
package com.brinovan.multiplex.network.models.cinemas

import com.brinovan.multiplex.network.models.info.named.Basic
import com.google.gson.annotations.SerializedName

class CinemasCatalogResponse {

    var cinemas : CinemasDefResponse? = null;

    class CinemasDefResponse (
        var ua : List<Cinema>? = listOf(),
        var ru : List<Cinema>? = listOf(),
        var def : List<Cinema>? = listOf()
    ) {
        class Cinema : Basic() {
            val city_id : String = ""
            val cityName: String = ""
            @SerializedName("vista_api_id")
            val vistaApiId: String = ""
        }
    }
}
