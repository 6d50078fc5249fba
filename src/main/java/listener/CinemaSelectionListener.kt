/*
 * Callbacks for picking a city by position, choosing a cinema in a city, and clicking or toggling
 * one.
 */
package listener

import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City

interface CinemaSelectionListener {
    fun onCitySelected(position: Int, city: City)
    fun onCinemaSelected(city: City, selectedCinema: Cinema)
    fun onCinemaClicked(cinema: Cinema)
    fun onCinemaToggled(cinema: Cinema)
}
