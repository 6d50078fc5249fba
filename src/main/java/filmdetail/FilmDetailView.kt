/*
 * Operations the film detail presenter calls to render a film, its sessions, messages, loading
 * state and subscription button; warnings and messages arrive as Android string resource ids.
 */
package filmdetail

import com.brinovan.multiplex.network.models.info.Film

interface FilmDetailView {

    fun showUser(authorEmail: String, userName: String)

    fun showFilmHeader(film: Film)

    fun showFilmMeta(film: Film)

    fun showMedia(trailerUrl: String, posterUrl: String)

    fun showSessions(film: Film)

    fun showError()

    fun showWarning(warning: Int)

    fun openYoutube(videoId: String)

    fun showMessage(message: Int)

    fun setLoading(isLoading: Boolean)

    /**
     * The presenter passes true for subscribed when a subscription record exists for the film.
     */
    fun setSubscriptionState(authorized: Boolean, subscribed: Boolean)
}
