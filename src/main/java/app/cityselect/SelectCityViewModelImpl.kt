/*
 * Loads cities on an IO coroutine when constructed and publishes them ranked, along with loading
 * and error streams. Picking a city fills the cinema list and clears the selection flag,
 * confirming sets the flag, and selecting saves the choice to both preference objects. A nested
 * factory supplies the three dependencies.
 */
package app.cityselect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.ui.AppPreferences
import app.ui.Event

import com.brinovan.multiplex.network.api_client.MultiplexApiClient as InfoApiClient
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City

import app.ui.AppPreferences as AppPreferences2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCityViewModelImpl(private val infoApiClient: InfoApiClient,
                                       private val sharedPrefUtil: AppPreferences,
                                       private val appPref: AppPreferences2) : ViewModel(), SelectCityViewModel {

    private val TAG = SelectCityViewModelImpl::class.java.simpleName
    private val errorsLiveData = MutableLiveData<Event<Throwable>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Starts false, so observers see the selection hidden, while the other streams stay unset
     * until first written.
     */
    private val cinemaSelectionLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val citiesLiveData = MutableLiveData<List<City>>()
    private val cinemasLiveData = MutableLiveData<List<Cinema>>()

    init {
        fetchData()
    }

    override val cities: MutableLiveData<List<City>> get() = citiesLiveData
    override val isLoading: MutableLiveData<Boolean> get() = loadingLiveData
    override val errors: MutableLiveData<Event<Throwable>>
        get() = errorsLiveData
    override val isCinemaSelectionShown: MutableLiveData<Boolean>
        get() = cinemaSelectionLiveData
    override val cinemas: MutableLiveData<List<Cinema>>
        get() = cinemasLiveData

    override fun selectCinema(city: City, cinema: Cinema) {
        sharedPrefUtil.saveCity(city)
        sharedPrefUtil.saveCinema(cinema)
        // The count is the list size but the stored set drops repeated ids, so the two can differ.
        sharedPrefUtil.setCount(city.cinemas.size)
        sharedPrefUtil.cinemas = city.cinemas.map { it.id }.toSet()
        // True only for the cinema with exactly this id, and cleared for any other cinema.
        appPref.setSpecialCinema(cinema.id == "0000000006")
    }

    override fun confirmCinema(cinema: Cinema) {
        cinemaSelectionLiveData.value = true
    }

    override fun loadCinemas(city: City) {
        // highest rank first
        cinemasLiveData.value = city.cinemas.sortedWith(CinemaRankComparator()).reversed()
        cinemaSelectionLiveData.value = false
    }

    override fun fetchData() {
        viewModelScope.launch {
            loadingLiveData.value = true
            withContext(Dispatchers.IO) {
                try {
                    // Blocks the IO thread until the first emission; a stream that completes
                    // without emitting yields an empty list rather than an error.
                    val cities = infoApiClient.loadCities().toBlocking().firstOrDefault(emptyList())
                    // highest rank first
                    citiesLiveData.postValue(cities.sortedWith(CityRankComparator()).reversed())
                    cinemasLiveData.postValue(emptyList())
                } catch (e: Throwable) {
                    // Any Throwable is wrapped in an Event and not rethrown, so the coroutine
                    // still reaches the line that clears loading.
                    errorsLiveData.postValue(Event(e))
                }
            }
            loadingLiveData.value = false
        }
    }

    class SelectCityViewModelFactory(private val infoApiClient: InfoApiClient, private val sharedPrefUtil: AppPreferences, private val appPref: AppPreferences2) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this implementation; the unchecked cast only
            // fails when the requested class is incompatible.
            return SelectCityViewModelImpl(infoApiClient, sharedPrefUtil, appPref) as T
        }
    }

    private class CityRankComparator : Comparator<City> {
        override fun compare(o1: City, o2: City): Int {
            return compareValues(o1.rank, o2.rank)
        }
    }

    private class CinemaRankComparator : Comparator<Cinema> {
        override fun compare(o1: Cinema, o2: Cinema): Int {
            return compareValues(o1.rank, o2.rank)
        }
    }
}
