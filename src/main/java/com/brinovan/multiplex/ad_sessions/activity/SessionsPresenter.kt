package com.brinovan.multiplex.ad_sessions.activity

import app.booking.ShowtimeFilter2
import app.payment2.PresenterView
import app.ui.DateUtil
import app.ui.SessionUtils
import app.ui.applySchedulers
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import com.google.common.collect.Table
import com.google.common.collect.TreeBasedTable
import mvp.Presenter
import rx.Subscription
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Loads a film's sessions in the city and hands them to the view as a table:
 * date ("yyyy-MM-dd") x format ("All" or an attribute's name) -> the sessions by cinema id.
 */
class SessionsPresenter(
    private val view: PresenterView<Table<String, String, Map<String, List<Session>>>>,
    private val apiClient: MultiplexApiClient,
    private val filterManager: ShowtimeFilter2,
    private val filmId: String,
    private val cityId: String
) : Presenter {

    private var subscription: Subscription? = null

    override fun load(refresh: Boolean) {
        subscription?.unsubscribe()
        view.setRefreshing(true)
        subscription = apiClient.loadFilm(filmId, cityId)
            .map { buildTable(it) }
            .applySchedulers()
            .subscribe({
                view.setRefreshing(false)
                view.showSessions(it, refresh)
            }, {
                view.setRefreshing(false)
                view.showError(it)
            })
    }

    override fun pause() {
        subscription?.unsubscribe()
    }

    private fun buildTable(film: Film): Table<String, String, Map<String, List<Session>>> {
        film.sessions.forEach { it.showTime = SessionUtils.normalizeShowTime(it.showTime) }
        film.realSessions = SessionUtils.sortSessions(SessionUtils.filterSessions(film.sessions))
        val formats = listOf(ALL) + film.realSessions.flatMap { session -> session.notNullAttribute.map { it.name } }.distinct()
        // "All" is the first format: the view reads each day's sessions from the first column
        val table = TreeBasedTable.create<String, String, Map<String, List<Session>>>(naturalOrder(), compareBy<String> { it != ALL }.thenBy { it })
        for (date in film.realSessions.map { dayOf(it) }.toSortedSet()) {
            for (format in formats) {
                val sessions = filterManager.getSessionsFor(film, date, format)
                if (sessions.isNotEmpty()) table.put(date, format, sessions.groupBy { it.cinemaId })
            }
        }
        return table
    }

    /** The day a session belongs to: sessions up to 3 a.m. close the day before, as ShowtimeFilter2 counts. */
    private fun dayOf(session: Session): String {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(session.showTime)
        calendar.add(Calendar.HOUR, -3)
        return DateUtil.formatDate(calendar.time, DateUtil.ISO_DATE_FORMAT)
    }

    companion object {
        private const val ALL = "All"
    }
}
