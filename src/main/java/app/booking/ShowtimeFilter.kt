package app.booking

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinovan.multiplex.models.cinemas.Cinema
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import app.cinema.ui.AttributeOptions.AttributeOption
import app.cinema.ui.FilterItem
import app.cinema.ui.ImageQuality
import java.util.Date

class ShowtimeFilter(private val context: Context) {
    private var filtersEnabled = true
    private var films = ArrayList<Film>()
    private var dateFilmPairs = ArrayList<Pair<Date, Film>>()
    private var pendingFilterOptions = ArrayList<FilterItem>()
    private var selectedPosition = 0
    private var cinemas: List<Cinema> = ArrayList()
    private var groupedMode = false
    private var selectedFilterKey: String = ""
    private var selectedFilm: Film? = null
    private var order: Order? = null
    private var orderItems = ArrayList<OrderItem>()
    private var seatMapEnabled = false
    private var searchQuery = ""
    private var pendingAttributeOptions = ArrayList<AttributeOption>()
    private var pendingGenreOptions = ArrayList<FilterItem>()
    private var pendingGroupedGenreOptions = ArrayList<FilterItem>()
    private var attributeOptions = ArrayList<AttributeOption>()
    private var genreOptions = ArrayList<FilterItem>()
    private var groupedGenreOptions = ArrayList<FilterItem>()
    private var filterGenreOptions = ArrayList<FilterItem>()
    private var pendingTagOptions = ArrayList<ImageQuality>()
    private var pendingGroupedTagOptions = ArrayList<ImageQuality>()
    private var tagOptions = ArrayList<ImageQuality>()
    private var groupedTagOptions = ArrayList<ImageQuality>()
    private var appliedFromDate: Date? = null
    private var appliedToDate: Date? = null
    private var selectedFromDate: Date? = null
    private var selectedToDate: Date? = null
    private val mLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mLoading

    private fun getAttributes(): List<Attribute> =
        pool.flatMap { it.notNullAttribute ?: emptyList() }

    private fun getAttributeShortNames(): List<String> =
        getAttributes().groupBy { it.shortName }.keys.toList()

    private fun getAttributeDescriptions(): List<String> =
        getAttributes().groupBy { it.description }.keys.toList()

    fun buildAttributeOptions(): List<AttributeOption> {
        val names = getAttributeShortNames()
        val descriptions = getAttributeDescriptions()
        val options = names.mapIndexed { i, name -> AttributeOption(name, descriptions[i]) }
        attributeOptions.forEach { opt ->
            options.find { it.name == opt.name }?.let { it.isChecked = opt.isChecked }
        }
        return options
    }

    fun getAttributeOptions() = attributeOptions


    private fun buildGenreNames(): List<String> =
        films.map { it.genres }.filterNotNull().flatten().groupBy { it.name }.keys.toList()
    fun getGenreOptions() = genreOptions

    fun getGroupedGenreOptions() = groupedGenreOptions

    fun buildGenreOptions(): List<FilterItem> {
        val options = buildGenreNames().map { FilterItem(it) }
        if (groupedMode) groupedGenreOptions.forEach { saved ->
            options.find { it.description == saved.description }?.checked = true
        } else genreOptions.forEach { saved ->
            options.find { it.description == saved.description }?.checked = true
        }
        return options
    }

    fun buildFilterGenreOptions(): List<FilterItem> {
        val options = films.map { it.genresFilter }.distinct().filter { it.isNotEmpty() }
            .toCollection(ArrayList()).map { FilterItem(it) }
        filterGenreOptions.forEach { saved ->
            options.find { it.description == saved.description }?.checked = true
        }
        return options
    }

    fun getFilterGenreOptions() = filterGenreOptions


    fun buildDates(): List<Date> {
        val dates = ArrayList<Date>()
        pool.filter { !it.showTime.isNullOrEmpty() }.groupBy { it.showTime?.take(10) }.forEach { (dateStr, _) ->
            dateStr?.split("-", " ")?.let { p ->
                dates.add(Date(p.first().toInt(), p[1].toInt(), p.last().toInt()))
            }
        }
        return dates
    }

    fun setFiltersEnabled(v: Boolean) { filtersEnabled = v }
    fun isSeatMapEnabled() = seatMapEnabled
    fun getTagOptions() = tagOptions
    fun getGroupedTagOptions() = groupedTagOptions
    fun isGroupedMode() = groupedMode


    fun setFilms(content: List<Film>) {
        films.clear(); films.addAll(content)
    }

    fun setSelectedPosition(v: Int) { selectedPosition = v }
    fun setCinemas(v: List<Cinema>) { cinemas = v }
    fun setSelectedToDate(v: Date?) { selectedToDate = v }
    fun setSelectedFilm(v: Film?) { selectedFilm = v }
    fun setOrder(v: Order?) { order = v }
    fun setSeatMapEnabled(v: Boolean) { seatMapEnabled = v }
    fun setSelectedFromDate(v: Date?) { selectedFromDate = v }


    fun setDateFilmPairs(content: ArrayList<Pair<Date, Film>>) {
        dateFilmPairs.clear(); dateFilmPairs.addAll(content)
    }

    fun setSearchQuery(v: String) { searchQuery = v }


    fun setPendingFilterOptions(list: List<FilterItem>) {
        pendingFilterOptions.clear(); pendingFilterOptions.addAll(list)
    }

    fun setPendingAttributeOptions(list: List<AttributeOption>) {
        pendingAttributeOptions.clear(); pendingAttributeOptions.addAll(list)
    }

    fun setGroupedMode(v: Boolean) { groupedMode = v }


    fun replacePendingGenreOptions(list: List<FilterItem>) {
        if (!groupedMode) {
            pendingGenreOptions.clear(); pendingGenreOptions.addAll(list)
        } else {
            pendingGroupedGenreOptions.clear(); pendingGroupedGenreOptions.addAll(list)
        }
    }

    fun setPendingTagOptions(list: List<ImageQuality>) {
        pendingTagOptions.clear(); pendingTagOptions.addAll(list)
    }


    fun applyPendingFilters() {
        if (!groupedMode) {
            genreOptions.clear(); genreOptions.addAll(pendingGenreOptions)
            filterGenreOptions.clear(); filterGenreOptions.addAll(pendingFilterOptions)
            tagOptions.clear(); tagOptions.addAll(pendingTagOptions)
            attributeOptions = pendingAttributeOptions
            appliedToDate = selectedToDate
        } else {
            groupedGenreOptions.clear(); groupedGenreOptions.addAll(pendingGroupedGenreOptions)
            groupedTagOptions.clear(); groupedTagOptions.addAll(pendingGroupedTagOptions)
            appliedFromDate = selectedFromDate
        }
    }

    fun resetFilters() {
        if (!groupedMode) {
            pendingGenreOptions.clear(); genreOptions.clear()
            pendingFilterOptions.clear(); filterGenreOptions.clear()
            pendingTagOptions.clear(); tagOptions.clear()
            pendingAttributeOptions.clear(); attributeOptions.clear()
            selectedToDate = null; appliedToDate = null
        } else {
            pendingGroupedGenreOptions.clear(); groupedGenreOptions.clear()
            pendingGroupedTagOptions.clear(); groupedTagOptions.clear()
            selectedFromDate = null; appliedFromDate = null
        }
        mLoading.value = true
    }

    fun setSelectedFilterKey(listId: String) {
        selectedFilterKey = listId
    }


    fun getSelectedFilterKey() = selectedFilterKey
    fun getPendingGroupedGenreOptions() = pendingGroupedGenreOptions
    fun getPendingFilterOptions() = pendingFilterOptions
    fun getSelectedFromDate() = selectedFromDate
    fun getSelectedToDate() = selectedToDate
    fun getPendingAttributeOptions() = pendingAttributeOptions
    fun getPendingGenreOptions() = pendingGenreOptions
    fun getPendingTagOptions() = pendingTagOptions
    fun getCinemas() = cinemas
    fun getSelectedFilm() = selectedFilm
    fun getOrder() = order
    fun getOrderItems() = orderItems
    fun getAppliedToDate() = appliedToDate
    fun getAppliedFromDate() = appliedFromDate
    fun getDates(): List<Date> = dateFilmPairs.map { it.first }

    companion object {
        private val pool = ArrayList<Session>()

        fun addToSessionPool(session: List<Session>) { pool.addAll(session) }
        fun clearSessionPool() = pool.clear()
        fun getSessionPool() = pool
    }
}
