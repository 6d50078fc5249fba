/*
 * Holds city lists under the same ua, ru and def keys. The cities setter is private, so outside
 * code cannot reassign the field.
 */
package com.brinovan.multiplex.network.models.cinemas

import com.brinovan.multiplex.network.models.info.named.Basic

class CitiesCatalogResponse {

    var cities: CitiesResponse? = null
        private set

    class CitiesResponse(
        val ua: List<City>? = listOf(),
        val ru: List<City>? = listOf(),
        val def: List<City>? = listOf()
    ) {
        class City : Basic()
    }
}
