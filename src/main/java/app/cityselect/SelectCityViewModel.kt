/*
 * Exposes loading, error, city, cinema-list and selection-visibility streams as read-only
 * LiveData, plus actions to fetch data, list a city's cinemas, and confirm or select a cinema.
 */
package app.cityselect

import androidx.lifecycle.LiveData

import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City

import app.ui.Event

interface SelectCityViewModel {

    val isLoading: LiveData<Boolean>
    val errors: LiveData<Event<Throwable>>
    val cities: LiveData<List<City>>
    val isCinemaSelectionShown: LiveData<Boolean>
    val cinemas: LiveData<List<Cinema>>

    fun fetchData()
    fun loadCinemas(city: City)
    fun confirmCinema(cinema: Cinema)
    fun selectCinema(city: City, cinema: Cinema)
}
