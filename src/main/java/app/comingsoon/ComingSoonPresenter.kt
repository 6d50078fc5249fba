package app.comingsoon

import app.films.TabPresenter
import com.brinovan.multiplex.main.coming_soon.ComingSoonFilms
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import java.util.Date
import java.util.TreeMap

/** Loads the cinema's coming films for the coming soon tab, grouped by their first day. */
class ComingSoonPresenter(
    private val apiClient: MultiplexApiClient,
    view: ComingSoonFilms,
    private val cinemaId: String
) : TabPresenter<TreeMap<Date, List<Film>>>(apiClient, view, MultiplexApiClient.COMING_SOON) {

    override fun request() = apiClient.loadComingSoonByDate(cinemaId)
}
