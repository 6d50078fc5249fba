/*
 * Checks that ShowtimeFilter2 follows the choices held by the ShowtimeFilter it wraps. Each test
 * sets pending options on `source`, makes them take effect with `applyPendingFilters`, and then
 * checks which films or (date, film) pairs `filter` keeps and how many filters it counts. Films
 * come from the `film` helper with exactly one session each, so that session alone decides a
 * film's day, cinema, time and formats.
 */
package app.booking

import app.cinema.ui.AttributeOptions.AttributeOption
import app.cinema.ui.FilterSheetView.FilterItem
import app.cinema.ui.ImageQuality
import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.network.models.info.named.Genre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ShowtimeFilter2Test {

    /**
     * `source` is shared with `filter`, so choices made on `source` after construction still reach
     * `filter`.
     */
    private val source = ShowtimeFilter(RuntimeEnvironment.getApplication())
    private val filter = ShowtimeFilter2(source)

    /**
     * Gives today plus `offset` days, with the hour and minute set to zero in the default time
     * zone. Seconds and milliseconds are left as they are now.
     */
    private fun day(offset: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offset); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
    }.time

    /**
     * `name` doubles as the film's genre and its genre filter. Each format goes both into
     * `formatsSet`, joined with " | ", and into the session's attributes. For example, day 1 with
     * "13:30" gives the showTime "<tomorrow as yyyy-MM-dd> 13:30:00".
     */
    private fun film(name: String, cinema: String, dayOffset: Int, time: String, vararg formats: String, kind: String = "movie") =
        Film().apply {
            this.name = name
            this.kind = kind
            genresFilter = name
            genres = arrayListOf(Genre().apply { this.name = name })
            formatsSet = formats.joinToString(" | ")
            realSessions = listOf(Session().apply {
                cinemaId = cinema
                showTime = SimpleDateFormat("yyyy-MM-dd").format(day(dayOffset)) + " $time:00"
                attributes = formats.map { Attribute(name = it) }
            })
        }

    /**
     * Filters for cinema id "1" and keeps the films' order.
     */
    private fun shown(films: List<Film>) = filter.filterFilms(films, "1").map { it.name }

    @Test
    fun timeOfDaySlotsTakeTheHoursTheirLabelsName() {
        // All four films play tomorrow. The medium slot keeps 14:00 and 18:00, and the high slot
        // keeps only 18:30. So 13:30 is in neither slot, and 18:00 belongs to medium, not high.
        val films = listOf(film("noon", "1", 1, "13:30"), film("two", "1", 1, "14:00"),
            film("six", "1", 1, "18:00"), film("evening", "1", 1, "18:30"))
        source.pendingTagOptions = arrayListOf(ImageQuality(ImageQuality.medValue))
        source.applyPendingFilters()
        assertEquals(listOf("two", "six"), shown(films))
        source.pendingTagOptions = arrayListOf(ImageQuality(ImageQuality.highValue))
        source.applyPendingFilters()
        assertEquals(listOf("evening"), shown(films))
    }

    @Test
    fun filmsKeepTheChosenDayInThisCinemaTheChosenFormatAndContent() {
        // The only film shown besides "drama" is "promo". It is kept even though it has kind
        // "promo", no format, day 0 and an empty cinema id. Each of the other films misses one
        // rule: cinema, day or format.
        val films = listOf(film("drama", "1", 1, "12:00", "3D", "IMAX"), film("elsewhere", "2", 1, "12:00", "3D"),
            film("later", "1", 2, "12:00", "3D"), film("flat", "1", 1, "12:00", "2D"), film("promo", "", 0, "00:00", kind = "promo"))
        source.selectedFromDate = day(1)
        source.pendingAttributeOptions = arrayListOf(AttributeOption("3D", ""))
        source.applyPendingFilters()
        assertEquals(listOf("drama", "promo"), shown(films))
        // The date string uses the same yyyy-MM-dd form as the session's showTime prefix.
        assertEquals(1, filter.getSessionsOnDate(films[0], SimpleDateFormat("yyyy-MM-dd").format(day(1))).size)
        // With a day and one format chosen, the count is 2.
        assertEquals(2, filter.countAllFilters())

        // The 3D choice from above still holds. Choosing the genre "flat" now also drops "drama",
        // and "flat" itself stays out because it is 2D.
        source.pendingFilterOptions = arrayListOf(FilterItem("flat"))
        source.applyPendingFilters()
        assertEquals(listOf("promo"), shown(films))
    }

    @Test
    fun comingSoonFiltersStandApartFromTheFilmsOnes() {
        // This genre is chosen while not in grouped mode.
        source.replacePendingGenreOptions(listOf(FilterItem("drama")))
        source.applyPendingFilters()

        // In grouped mode the filter works on (date, film) pairs.
        source.isGroupedMode = true
        val pairs = listOf(day(10) to film("drama", "1", 10, "12:00"), day(10) to film("cartoon", "1", 10, "12:00"),
            day(17) to film("cartoon", "1", 17, "12:00"))
        // Only the day-10 "cartoon" pair passes: "drama" fails the genre and the day-17 pair is
        // past the end date. The "drama" choice made outside grouped mode has no effect here.
        source.selectedToDate = day(10)
        source.replacePendingGenreOptions(listOf(FilterItem("cartoon")))
        source.applyPendingFilters()
        assertEquals(listOf(pairs[1]), filter.filterByDateAndGenres(pairs))
        assertEquals(2, filter.countDateAndGenreFilters())

        // After the reset every pair passes, yet `countAllFilters` still reports 1.
        source.resetFilters()
        assertEquals(pairs, filter.filterByDateAndGenres(pairs))
        assertEquals(1, filter.countAllFilters())
    }
}
