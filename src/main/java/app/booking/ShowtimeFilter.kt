/*
 * Keeps showtime filter choices in two stages. Pickers fill the pending lists, applyPendingFilters
 * copies them into the applied lists, and resetFilters clears both. These methods, and
 * replacePendingGenreOptions, each work on one of two separate sets chosen by isGroupedMode, so
 * the mode must be set before calling them. The build methods derive picker options from the films
 * and from a session pool held in the companion object, marking options checked from the applied
 * lists.
 */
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
import app.cinema.ui.FilterSheetView.FilterItem
import app.cinema.ui.ImageQuality
import java.util.Date

class ShowtimeFilter(private val context: Context) {
    var filtersEnabled = true
    private var films = ArrayList<Film>()
    private var dateFilmPairs = ArrayList<Pair<Date, Film>>()
    var pendingFilterOptions = ArrayList<FilterItem>()
        set(list) { field.clear(); field.addAll(list) }
    var selectedPosition = 0
    var cinemas: List<Cinema> = ArrayList()
    var isGroupedMode = false
    var selectedFilterKey: String = ""
    var selectedFilm: Film? = null
    var order: Order? = null
    val orderItems = ArrayList<OrderItem>()
    var isSeatMapEnabled = false
    var searchQuery = ""
    var pendingAttributeOptions = ArrayList<AttributeOption>()
        set(list) { field.clear(); field.addAll(list) }
    val pendingGenreOptions = ArrayList<FilterItem>()
    val pendingGroupedGenreOptions = ArrayList<FilterItem>()
    var attributeOptions = ArrayList<AttributeOption>()
        private set
    val genreOptions = ArrayList<FilterItem>()
    val groupedGenreOptions = ArrayList<FilterItem>()
    val filterGenreOptions = ArrayList<FilterItem>()
    var pendingTagOptions = ArrayList<ImageQuality>()
        set(list) { field.clear(); field.addAll(list) }
    private var pendingGroupedTagOptions = ArrayList<ImageQuality>()
    val tagOptions = ArrayList<ImageQuality>()
    val groupedTagOptions = ArrayList<ImageQuality>()
    var appliedFromDate: Date? = null
        private set
    var appliedToDate: Date? = null
        private set
    var selectedFromDate: Date? = null
    var selectedToDate: Date? = null
    /**
     * Recomputed on every read from dateFilmPairs, in their order.
     */
    val dates: List<Date> get() = dateFilmPairs.map { it.first }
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
        // Each name takes the description of the first attribute with that short name. Example:
        // attributes (a, X), (b, Y), (a, Z) give a with X and b with Y. Checks are then copied
        // over by name from the applied options.
        val descriptions = names.map { n -> getAttributes().first { it.shortName == n }.description }
        val options = names.mapIndexed { i, name -> AttributeOption(name, descriptions[i]) }
        attributeOptions.forEach { opt ->
            options.find { it.name == opt.name }?.let { it.isChecked = opt.isChecked }
        }
        return options
    }


    private fun buildGenreNames(): List<String> =
        films.map { it.genres }.filterNotNull().flatten().groupBy { it.name }.keys.toList()
    fun buildGenreOptions(): List<FilterItem> {
        // Genre names are made unique across all films. The applied list for the current mode
        // decides which options come back checked.
        val options = buildGenreNames().map { FilterItem(it) }
        if (isGroupedMode) groupedGenreOptions.forEach { saved ->
            options.find { it.description == saved.description }?.checked = true
        } else genreOptions.forEach { saved ->
            options.find { it.description == saved.description }?.checked = true
        }
        return options
    }

    fun buildFilterGenreOptions(): List<FilterItem> {
        // Takes each film's genresFilter value once and skips empty ones. Values found in
        // filterGenreOptions by description come back checked.
        val options = films.map { it.genresFilter }.distinct().filter { it.isNotEmpty() }
            .toCollection(ArrayList()).map { FilterItem(it) }
        filterGenreOptions.forEach { saved ->
            options.find { it.description == saved.description }?.checked = true
        }
        return options
    }


    fun buildDates(): List<Date> {
        val dates = ArrayList<Date>()
        // Sessions are grouped by the first ten characters of showTime, so all sessions on one day
        // give a single date. Each key is split on dashes and spaces. Its first, second and last
        // parts go to the Date constructor as year, month and day.
        pool.filter { !it.showTime.isNullOrEmpty() }.groupBy { it.showTime?.take(10) }.forEach { (dateStr, _) ->
            dateStr?.split("-", " ")?.let { p ->
                dates.add(Date(p.first().toInt(), p[1].toInt(), p.last().toInt()))
            }
        }
        return dates
    }


    fun setFilms(content: List<Film>) {
        films.clear(); films.addAll(content)
    }


    fun setDateFilmPairs(content: ArrayList<Pair<Date, Film>>) {
        dateFilmPairs.clear(); dateFilmPairs.addAll(content)
    }


    fun replacePendingGenreOptions(list: List<FilterItem>) {
        if (!isGroupedMode) {
            pendingGenreOptions.clear(); pendingGenreOptions.addAll(list)
        } else {
            pendingGroupedGenreOptions.clear(); pendingGroupedGenreOptions.addAll(list)
        }
    }


    fun applyPendingFilters() {
        if (!isGroupedMode) {
            genreOptions.clear(); genreOptions.addAll(pendingGenreOptions)
            filterGenreOptions.clear(); filterGenreOptions.addAll(pendingFilterOptions)
            tagOptions.clear(); tagOptions.addAll(pendingTagOptions)
            // Builds a new list, so later edits to the pending list do not change the applied one.
            // The option objects themselves are still shared.
            attributeOptions = ArrayList(pendingAttributeOptions)
            appliedFromDate = selectedFromDate
        } else {
            groupedGenreOptions.clear(); groupedGenreOptions.addAll(pendingGroupedGenreOptions)
            groupedTagOptions.clear(); groupedTagOptions.addAll(pendingGroupedTagOptions)
            // Grouped mode applies only the to-date, and the other mode applies only the
            // from-date.
            appliedToDate = selectedToDate
        }
    }

    fun resetFilters() {
        if (!isGroupedMode) {
            pendingGenreOptions.clear(); genreOptions.clear()
            pendingFilterOptions.clear(); filterGenreOptions.clear()
            pendingTagOptions.clear(); tagOptions.clear()
            pendingAttributeOptions.clear(); attributeOptions.clear()
            selectedFromDate = null; appliedFromDate = null
        } else {
            pendingGroupedGenreOptions.clear(); groupedGenreOptions.clear()
            pendingGroupedTagOptions.clear(); groupedTagOptions.clear()
            selectedToDate = null; appliedToDate = null
        }
        // Marks the filter as loading after a reset; nothing in this class sets it back to false.
        mLoading.value = true
    }

    companion object {
        /**
         * Held in the companion, so every ShowtimeFilter reads the same sessions. getSessionPool
         * returns this list itself, not a copy.
         */
        private val pool = ArrayList<Session>()

        fun addToSessionPool(session: List<Session>) { pool.addAll(session) }
        fun clearSessionPool() = pool.clear()
        fun getSessionPool() = pool
    }
}
