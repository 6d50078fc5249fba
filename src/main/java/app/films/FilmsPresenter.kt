package app.films

import com.brinovan.multiplex.main.films.FilmsFragment
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import com.google.common.collect.TreeBasedTable

/** Loads the cinema's films for the films tab, each with its days and formats. */
class FilmsPresenter(
    private val apiClient: MultiplexApiClient,
    view: FilmsFragment,
    private val cinemaId: String,
    cityId: String,
    cinemaIdSet: Set<String>
) : TabPresenter<List<FilmsData>>(apiClient, view, MultiplexApiClient.FILMS) {

    override fun request() = apiClient.loadCinemaFilms(cinemaId).map { list -> list.map { toFilmsData(it) } }

    companion object {
        /** The film's sessions by day ("yyyy-MM-dd"), then by "All" or format, then by cinema id. */
        @JvmStatic
        fun toFilmsData(film: Film): FilmsData {
            val table = TreeBasedTable.create<String, String, Map<String, List<Session>>>()
            film.sessions.groupBy { it.showTime.take(10) }.forEach { (day, sessions) ->
                table.put(day, "All", sessions.groupBy { it.cinemaId })
                sessions.flatMap { it.notNullAttribute }.map { it.name }.distinct().forEach { format ->
                    table.put(day, format, sessions.filter { s -> s.notNullAttribute.any { it.name == format } }.groupBy { it.cinemaId })
                }
            }
            return FilmsData(film, table, film.sessions.flatMap { it.notNullAttribute }.toSortedSet())
        }
    }
}
