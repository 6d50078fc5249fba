/*
 * Narrows films and their sessions using the selections held by the ShowtimeFilter passed in as
 * dataSource: genres, formats, session attributes, time-of-day slots, cinema and applied dates.
 * filterFilms chains the cinema, genre, format and time-slot checks over a film list.
 * getSessionsOnDate and getSessionsFor pick one film's sessions for a day. Most date checks
 * compare only the day of the month. The comingSoon flag changes only how filterDates trims its
 * input.
 */
package app.booking

import app.cinema.ui.ImageQuality
import app.films.FilmsData
import app.ui.DateUtil
import app.ui.SessionUtils
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ShowtimeFilter2(val dataSource: ShowtimeFilter) {
    companion object {
        /**
         * Returned by formatNextSessionDate in place of a formatted day when no other session day
         * is found.
         */
        val tomorrowKey = "tomorrow"
        val filmsTypeKey = "films_type"
        val comingSoonTypeKey = "coming_soon_type"
    }

    /**
     * Set only through setComingSoon and read only by filterDates.
     */
    private var comingSoon: Boolean = false
    /**
     * Scratch list for getSessionsOnDate, which clears it on entry and replaces it with the
     * attribute-filtered copy, so it reflects only the latest call.
     */
    private var sessions: ArrayList<Session> = ArrayList()

    /**
     * Both strings are parsed with the default locale and time zone, curDate as yyyy-MM-dd and the
     * show time as yyyy-MM-dd HH:mm:ss.
     */
    private fun isSessionOnDate(session: Session, curDate: String): Boolean {
        val realSessionDateCalendar = Calendar.getInstance()
        val controlCurDateCalendar = Calendar.getInstance()

        var realSessionDate: Date? = null
        var controlCurDate: Date? = null
        try {
            controlCurDate = SimpleDateFormat("yyyy-MM-dd").parse(curDate)
            realSessionDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(session.showTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        realSessionDateCalendar.time = realSessionDate
        controlCurDateCalendar.time = controlCurDate
        // The session time is moved back three hours before its day is compared
        realSessionDateCalendar.add(Calendar.HOUR, -3)
        // Only the day of the month is compared, not month or year; a session at 01:30 on the 6th
        // becomes 22:30 on the 5th and matches a curDate on the 5th.
        return controlCurDateCalendar[Calendar.DAY_OF_MONTH] == realSessionDateCalendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Pending attribute options take priority: when any exist, the session must carry all of them
     * and curType is ignored; otherwise "All" passes every session and any other curType must
     * appear among the session's attribute names.
     */
    private fun matchesAttributes(session: Session, curType: String): Boolean {
        var passed = true
        val controlledAttributes = dataSource.pendingAttributeOptions.map { it.name }
        val realSessionAttributesNames = session.attributes?.map { it.name }
        when {
            controlledAttributes.isNotEmpty() -> {
                if (realSessionAttributesNames == null || !realSessionAttributesNames.containsAll(controlledAttributes)) {
                    passed = false
                }
            }
            curType != "All" -> {
                if (session.attributes?.map { it.name }?.contains(curType) != true) {
                    passed = false
                }
            }
        }
        return passed
    }

    /**
     * With no applied to-date the list comes back unchanged; otherwise an item stays only when its
     * day, month and year strings all equal that date's.
     */
    private fun filterByDate(list: List<Pair<Date, Film>>): List<Pair<Date, Film>> {
        val filteredBuyDate = mutableListOf<Pair<Date, Film>>()
        val date = dataSource.appliedToDate
        date?.let {
            list.forEach { item ->
                val day = android.text.format.DateFormat.format("dd", item.first)
                val filterDay = android.text.format.DateFormat.format("dd", date)
                val month = android.text.format.DateFormat.format("MM", item.first)
                val filterMonth = android.text.format.DateFormat.format("MM", date)
                val year = android.text.format.DateFormat.format("yyyy", item.first)
                val filterYear = android.text.format.DateFormat.format("yyyy", date)
                if (day == filterDay && month == filterMonth && year == filterYear)
                    filteredBuyDate.add(item)
            }
            return filteredBuyDate
        } ?: return list
    }

    /**
     * A film passes when its formatsSet holds at least one selected option name, whereas session
     * attribute checks need all of them; with no options the list is returned as is.
     */
    private fun filterByFormats(list: List<Film>): List<Film> {
        if (dataSource.attributeOptions.isNotEmpty()) {
            val result = mutableListOf<Film>()
            val location = dataSource.attributeOptions.map { item ->
                item.name
            }
            list.forEach {
                if (location.any { format -> it.formatsSet.contains(format) }) result.add(it)
            }
            return result
        } else {
            return list
        }
    }

    /**
     * Returns at most seven sessions. With no tags and no from-date, sessions are sorted,
     * attribute-filtered and matched to curDate. With a from-date, they are matched to today's day
     * of month when the from-date shares it, otherwise to the from-date's day. With tags, sessions
     * are gathered per tag slot and then matched to the from-date's day, or to today's day when no
     * from-date is set.
     */
    fun getSessionsOnDate(film: Film, curDate: String): List<Session> {
        sessions.clear()

        if (dataSource.tagOptions.isEmpty()) {
            if (dataSource.appliedFromDate == null) {
                SessionUtils.sortSessions(film.realSessions)
                sessions.addAll(film.realSessions)
                sessions = filterByAttributes(sessions)
                return sessions.filter { isSessionOnDate(it, curDate) }.take(7)
            } else {
                sessions.addAll(film.realSessions)
                sessions = filterByAttributes(sessions)
                val filter = dataSource.appliedFromDate

                return if (filter != null) {
                    if (Date().date == filter.date) {
                        val nowDate = Date()
                        sessions.filter { session ->
                            val date1CurrentDate = Date(nowDate.year, nowDate.month, nowDate.date)
                            val date = DateUtil.parseKievDate(session.showTime)
                            val date2CurrentDate = Date(date.year, date.month, date.date, date.hours, date.minutes)

                            date1CurrentDate.date == date2CurrentDate.date
                        }
                    } else sessions.filter { item: Session ->
                        DateUtil.parseKievDate(item.showTime).date == filter.date
                    }
                } else {
                    emptyList<Session>()
                }.take(7)
            }
        } else {
            // A session is added once per tag whose slot it falls in, so repeated tag types repeat
            // it.
            for (item in dataSource.tagOptions) {
                for (j in film.realSessions) {
                    if (isInTimeSlot(j, item.type)) {
                        sessions.add(j)
                    }
                }
            }
            sessions = filterByAttributes(sessions)
            val filter = dataSource.appliedFromDate
            return if (filter == null) {
                sessions.filter { item: Session ->
                    DateUtil.parseKievDate(item.showTime).date == Date().date
                }
            } else {
                sessions.filter { item: Session ->
                    DateUtil.parseKievDate(item.showTime).date == filter.date
                }
            }.take(7)
        }
    }

    /**
     * The show time is rebuilt at minute precision and compared with 14:00 and 18:00 of the same
     * day: min takes times before 14:00, med 14:00 through 18:00 inclusive, and high times after
     * 18:00, so 18:00 counts as med. Any other slot value matches nothing.
     */
    private fun isInTimeSlot(session: Session, slot: String): Boolean {
        val date = DateUtil.parseKievDate(session.showTime)
        val year = date.year
        val month = date.month
        val day = date.date
        val hours = date.hours
        val minutes = date.minutes
        return when (slot) {
            ImageQuality.minValue -> Date(year, month, day, hours, minutes).before(Date(year, month, day, 14, 0))
            ImageQuality.medValue -> !Date(year, month, day, hours, minutes).after(Date(year, month, day, 18, 0)) && !Date(year, month, day, hours, minutes).before(Date(year, month, day, 14, 0))
            ImageQuality.highValue -> Date(year, month, day, hours, minutes).after(Date(year, month, day, 18, 0))
            else -> false
        }
    }

    /**
     * A film is added once per session lying in a selected slot; the set conversion collapses
     * equal entries and keeps first-seen order.
     */
    fun filterByTimeSlots(data: List<Film>): List<Film> {
        if (dataSource.tagOptions.isEmpty()) {
            return data
        } else {
            val list = mutableListOf<Film>()
            for (i in dataSource.tagOptions) {
                for (j in data) {
                    for (k in j.realSessions) {
                        if (isInTimeSlot(k, i.type)) {
                            list.add(j)
                        }
                    }
                }
            }
            return list.toSet().toMutableList()
        }
    }

    /**
     * Two genre options, one tag and a from-date give 4.
     */
    fun countAllFilters(): Int {
        return dataSource.filterGenreOptions.size +
                dataSource.genreOptions.size +
                dataSource.tagOptions.size +
                (if (dataSource.appliedFromDate == null) 0 else 1) +
                dataSource.attributeOptions.size
    }

    /**
     * Keeps sessions whose attribute names include every pending option; with no pending options,
     * any session with a non-null attribute list passes, and sessions with null attributes are
     * always dropped.
     */
    private fun filterByAttributes(sessionsList: List<Session>): ArrayList<Session> {
        val sessionsSorted: ArrayList<Session> = ArrayList()
        dataSource.pendingAttributeOptions?.let {
            sessionsSorted.addAll(sessionsList.filter {
                val controlledAttributes = dataSource.pendingAttributeOptions.map { it.name }
                val realSessionAttributesNames = it.attributes?.map { it.name }
                realSessionAttributesNames != null && realSessionAttributesNames.containsAll(controlledAttributes)
            })
        }
        return sessionsSorted
    }

    fun getSessionsFor(film: Film, curDate: String, curType: String): List<Session> {
        return film.realSessions
                .filter { isSessionOnDate(it, curDate) && matchesAttributes(it, curType) }
    }

    fun filterDates(strings: Set<String>): Set<String> {
        // Drops the first date when the flag is set and that date is not tomorrow
        return if (comingSoon && SimpleDateFormat("yyyy-MM-dd").parse(strings.first()).date != Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_MONTH))
            strings.toMutableList().takeLast(strings.size - 1).toSet()
        else strings.toSet()
    }

    fun filterByFilms(data: List<FilmsData>, curFilms: List<Film>): List<FilmsData> {
        return data.filter {
            curFilms.contains(it.film)
        }
    }

    /**
     * Keeps films whose genresFilter exactly equals one of the selected descriptions.
     */
    fun filterByGenreFilter(data: List<Film>): List<Film> {
        return if (dataSource.filterGenreOptions.isEmpty()) data
        else {
            dataSource.filterGenreOptions.map { it.description }.let { genres ->
                data.filter {
                    genres.any { item -> it.genresFilter == item }
                }
            }
        }
    }

    /**
     * Compares the film's genre names with the grouped genre descriptions, keeping the input order
     * of matching pairs.
     */
    fun filterByGenres(films: List<Pair<Date, Film>>): List<Pair<Date, Film>> {
        if (dataSource.groupedGenreOptions.isEmpty()) {
            return films
        } else {
            val result = mutableListOf<Pair<Date, Film>>()
            dataSource.groupedGenreOptions.map { it.description }.let { descriptions ->
                films.forEach { film ->
                    film.second.genres.map { it.name }.let { genres ->
                        genres.any { it in descriptions }.apply {
                            if (this) result.add(film)
                        }
                    }
                }
            }
            return result
        }
    }

    fun filterByGenreSelection(data: List<Film>): List<Film> {
        return if (dataSource.genreOptions.isEmpty()) data
        else {
            dataSource.genreOptions.map { it.description }.let { genres ->
                data.filter { it.genres.map { it.name }.any { it in genres } }
            }
        }
    }

    fun countDateAndGenreFilters(): Int {
        return (if (dataSource.appliedToDate == null) 0 else 1) + dataSource.groupedGenreOptions.size
    }

    /**
     * Pending attributes, the to-date and grouped genres are not checked, so this can be true
     * while filterByDateAndGenres or the session attribute filter still narrow results.
     */
    fun hasNoFilters(): Boolean {
        return dataSource.filterGenreOptions.isEmpty() &&
                dataSource.genreOptions.isEmpty() &&
                dataSource.tagOptions.isEmpty() &&
                dataSource.attributeOptions.isEmpty() &&
                dataSource.appliedFromDate == null
    }

    fun setComingSoon(comingSoon: Boolean) {
        this.comingSoon = comingSoon
    }

    /**
     * With a from-date, keeps films that have a session at cinemaId on the from-date's day of
     * month; without one, all films pass whatever their cinema.
     */
    fun filterByCinema(films: List<Film>, cinemaId: String): List<Film> {
        val result = mutableListOf<Film>()
        val filter = dataSource.appliedFromDate
        filter?.let {
            films.forEach { film ->
                film.realSessions.forEach { session ->
                    DateUtil.parseKievDate(session.showTime).date.apply {
                        if (this == it.date && session.cinemaId == cinemaId) {
                            result.add(film)
                        }
                    }
                }
            }
            return result.toSet().toMutableList()
        } ?: return films
    }

    /**
     * Films whose kind is not "movie" skip every filter and follow the filtered movies; movies go
     * through the cinema, genre selection, genre filter, format and time-slot checks in that
     * order.
     */
    fun filterFilms(films: List<Film>, cinemaId: String): List<Film> {
        val comingSoon = films.filterNot { it.kind == "movie" }
        val actualMovies = films.filter { it.kind == "movie" }
        val filteredFilms = filterByGenreFilter(filterByGenreSelection(filterByCinema(actualMovies, cinemaId)))

        return ArrayList<Film>().apply {
            addAll(filterByTimeSlots(filterByFormats(filteredFilms)))
            addAll(comingSoon)
        }
    }

    fun filterByDateAndGenres(films: List<Pair<Date, Film>>): List<Pair<Date, Film>> {
        return filterByGenres(filterByDate(films))
    }

    /**
     * Date.month is zero-based, hence the +1; month index 2 and day 5 give the -03-05 part, with
     * the year taken from a Calendar.
     */
    fun resolveDate(curDate: String): String {
        var date: String = curDate
        dataSource.appliedFromDate?.let {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = it
            val month = it.month + 1
            val year = calendar.get(Calendar.YEAR)
            val monthStr = if (month < 10) "0$month" else month
            val day = it.date
            val dayStr = if (day < 10) "0$day" else day
            date = "$year-$monthStr-$dayStr"
        }
        return date
    }

    /**
     * Drops sessions on today's day of month and groups the rest by day in first-appearance order;
     * the first group is taken, so realSessions order decides, not the earliest day.
     */
    fun formatNextSessionDate(film: Film, locale: Locale): String {
        val currentDate = Date()
        val filmAtCurrentDate = Date(currentDate.year, currentDate.month, currentDate.date)

        val currentFilm = film.realSessions
        val sorted = currentFilm.filter { DateUtil.parseKievDate(it.showTime).date != Date().date }

        val nextSession = sorted.groupBy { DateUtil.parseKievDate(it.showTime).date }.toList().firstOrNull()
        val nextSessionDate = nextSession?.first

        val simpleDateFormat = SimpleDateFormat("d MMMM", locale)
        simpleDateFormat.timeZone = TimeZone.getDefault()

        // The chosen day is set in the current month and year; a first other-day session on the
        // 12th formats as 12 followed by the month name in the given locale.
        return if (nextSessionDate == null || nextSessionDate == filmAtCurrentDate.date) tomorrowKey
        else simpleDateFormat.format(Date(currentDate.year, currentDate.month, nextSessionDate))
    }
}
