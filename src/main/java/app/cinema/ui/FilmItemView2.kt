/*
 * Discount film tile that shows a film's name and poster and reports taps to a selection listener.
 * Child views are cached by id. The poster is loaded through the given PosterLoader.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.PosterLoader
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import app.extensions.setOnClick as onClick
import listener.FilmSelectionListener
import com.brinovan.multiplex.R.id as ViewIds

class FilmItemView2(context: Context) : FrameLayout(context) {

    private val views = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.i_discount_film, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewCached(id: Int): T =
        views.getOrPut(id) { findViewById(id) } as T

    fun bind(film: Film, listener: FilmSelectionListener, util: PosterLoader) = findViewCached<TextView>(ViewIds.discount_film_name).let {
        it.text = film.name
        // The base URL and mobPoster are joined as is. No separator is added between them.
        val posterUrl = MultiplexApiClient.getBaseUrl() + film.mobPoster
        util.loadPoster(findViewCached<ImageView>(ViewIds.film_poster), posterUrl)
        // Tapping the button area passes this bound film to the listener.
        findViewCached<FrameLayout>(ViewIds.film_button).onClick { listener.onFilmSelected(film) }
    }

}
