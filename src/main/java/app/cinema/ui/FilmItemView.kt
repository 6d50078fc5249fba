/*
 * List row for one film, with its name, its poster and either a ticket label or a favorite heart.
 * AppPreferences is injected and the layout inflated at construction, so bindFilm can be called
 * straight away. Films with sessions show the ticket label; films without sessions show the heart.
 * Clicks are forwarded to a FilmItemListener. The heart's click hands updateFavoriteIconWithAnim
 * to the listener as a callback, so whoever toggles the subscription reports the new state back.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ui.AppPreferences
import app.extensions.setOnClick
import app.ui.PosterLoader
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import javax.inject.Inject
import kotlinx.android.synthetic.main.i_coming_soon_item.view.*

class FilmItemView : FrameLayout {

    constructor(context: Context) : super(context){
        initView(context)
    }

    // Filled by the app component's inject call in initView, which runs from the constructor
    // before anything reads prefs.
    @Inject
    lateinit var prefs: AppPreferences

    interface FilmItemListener {
        fun onInfoClick(film: Film)
        fun onTicketClick(film: Film)
        fun onFavoriteClick(onResult: (Boolean) -> Unit, filmId: String)
    }

    private fun initView(context: Context) {
        MultiplexApp.getAppComponent().inject(this)
        View.inflate(context, R.layout.i_coming_soon_item, this)
    }

    // Sets the icon at full scale with no animation; bindFilm uses it for the starting state of
    // the row.
    private fun setFavoriteIcon(isFavorite: Boolean) {
        imv_favorite?.apply {
            scaleX = 1f
            scaleY = 1f
        }
        if (!isFavorite) {
            imv_favorite?.setImageResource(R.drawable.ic_favorite_empty)
        } else {
            imv_favorite?.setImageResource(R.drawable.ic_favorite_fill)
        }
    }

    // Starts at half scale and animates back to 1, giving a pop whenever the listener reports the
    // result of a favorite toggle.
    private fun updateFavoriteIconWithAnim(isFavorite: Boolean) {
        imv_favorite?.apply {
            scaleX = .5f
            scaleY = .5f
        }
        if (!isFavorite) {
            imv_favorite?.setImageResource(R.drawable.ic_favorite_empty)
            imv_favorite?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.start()
        } else {
            imv_favorite?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.start()
            imv_favorite?.setImageResource(R.drawable.ic_favorite_fill)
        }
    }

    fun bindFilm(film: Film, listener: FilmItemListener, util: PosterLoader) {
        film_name.text = film.name
        if (film.sessions.isNotEmpty()) {
            ticket_label.visibility = View.VISIBLE
            imv_favorite.visibility = View.GONE
        } else {
            ticket_label.visibility = View.GONE
            imv_favorite.visibility = View.VISIBLE
        }
        // The poster path from the film is appended to the API base URL to build the image
        // address.
        val addr = MultiplexApiClient.getBaseUrl() + film.posterUrl
        util.loadPoster(film_poster, addr)
        container.setOnClick { listener.onInfoClick(film) }
        ticket_label.setOnClick { listener.onTicketClick(film) }
        // The method reference lets the listener call back with true or false once the favorite
        // change has been handled.
        imv_favorite.setOnClick {
            listener.onFavoriteClick(this::updateFavoriteIconWithAnim, film.filmId)
        }
        // A film counts as favorite when its stored subscription record is non-empty; a null
        // record is treated like an empty one.
        setFavoriteIcon(prefs.getSubscriptionRecord(film.filmId).orEmpty().isNotEmpty())
    }

}
