/*
 * Loads a film by id, renders it through the attached view and drives a per-film subscription
 * toggle. start calls fetchFilm, and a successful load stores the film, copies it to the booking
 * draft, reports an analytics screen and calls showFilm. updateSessions then decides whether the
 * action button toggles the subscription or shows sessions. Subscription state is persisted in
 * AppPreferences as a record keyed by filmId: subscribe saves it and cancel removes it. The
 * setters must run before start, and detach disposes pending requests and drops the view.
 */
package filmdetail

import android.util.Log
import app.booking.BookingDraft
import app.ui.AppPreferences
import app.ui.Analytics
import app.util.YouTubeUrlParser
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.info.Film
import io.reactivex.disposables.Disposable

class FilmDetailPresenterImpl(private val apiService: ApiService,
                              private val bufferManager: BookingDraft,
                              private val appPreferences: AppPreferences) : FilmDetailPresenter {

    private val TAG = FilmDetailPresenterImpl::class.java.simpleName
    private var view: FilmDetailView? = null

    private var filmDisposable: Disposable? = null
    private var sessionDisposable: Disposable? = null

    private var cinemaId: String? = null
    private var filmId: String? = null
    private var userName: String? = null
    /**
     * Set by updateSessions to the inverse of whether the film has sessions at cinemaId. When
     * true, onActionClick toggles the subscription, and when false it shows sessions.
     */
    private var authorized = true
    // true while no subscription record is stored for the film
    private var subscribed = false
    private var film: Film? = null

    private var schedule: String? = null

    override fun setUserName(name: String) {
        this.userName = name
    }

    override fun setFilmId(id: String) {
        this.filmId = id
    }

    override fun setCinemaId(id: String) {
        this.cinemaId = id
    }

    /**
     * Nulling the view makes later callbacks no-ops for the UI, and disposing stops both pending
     * requests.
     */
    override fun detach() {
        view = null
        filmDisposable?.dispose()
        filmDisposable = null
        sessionDisposable?.dispose()
        sessionDisposable = null
    }

    override fun showUserInfo() {
        view?.showUser(filmId ?: "", userName ?: "")
    }

    private fun showFilm(film: Film) {
        // Any exception from rendering or from session evaluation is turned into a generic error
        // on the view.
        try {
            view?.showFilmHeader(film)
            view?.showFilmMeta(film)
            view?.showMedia(film.trailerUrl, film.posterUrl)

            updateSessions(film)
        } catch (e: Exception) {
            view?.showError()
        }
    }

    override fun openTrailer() {
       // Does nothing when there is no loaded film, trailer URL, attached view or parsed video id.
       film?.trailerUrl?.let { url ->
           view?.let { view ->
               YouTubeUrlParser.getVideoId(url)?.let { videoId ->
                   view.openYoutube(videoId)
               }
           }
       }
    }

    private fun onSubscribeClick() {
        // Checks the stored login flag, which is separate from the authorized field, so logged-out
        // users only get a warning.
        if (appPreferences.isAuthorized) {
            // Subscribe and cancel share this disposable, so a pending request is dropped before
            // the next one starts.
            sessionDisposable?.dispose()
            // subscribed true means no record is stored, so the click subscribes; otherwise it
            // cancels.
            if (subscribed) {
                subscribe()
            } else {
                cancelSubscription()
            }
        } else {
            view?.showWarning(com.brinovan.multiplex.R.string.subscribe_to_movie)
        }
    }

    fun showFilmSessions() {
       view?.let { view ->
           film?.let { film -> view.showSessions(film) }
       }
    }

    override fun onActionClick() {
        if(authorized) {
            onSubscribeClick()
        } else {
            showFilmSessions()
        }
    }

    override fun start() {
        fetchFilm()
    }

    override fun attachView(view: FilmDetailView) {
        this.view = view
    }

    override fun attachAndStart(view: FilmDetailView) {
        attachView(view)
        start()
    }

    override fun setSchedule(schedule: String) {
        this.schedule = schedule
    }

    private fun setAuthorized(authorized: Boolean) {
        this.authorized = authorized
        if(authorized) {
            // A missing or empty stored record for filmId yields subscribed true.
            setSubscribed(appPreferences.getSubscriptionRecord(filmId ?: "")?.isEmpty() ?: true)
        } else
            view?.setSubscriptionState(authorized, subscribed)
    }

    private fun setSubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
        // The view receives the inverse, which is true exactly when a record is stored.
        view?.setSubscriptionState(authorized, !subscribed)
    }

    private fun onCancelSuccess(o: Any?) {
        // Requires setFilmId to have been called, because a null filmId throws here.
        appPreferences.removeSubscriptionRecord(filmId!!)
        view?.showMessage(com.brinovan.multiplex.R.string.subscription_canceled)
        // With the record gone, the flag returns to true and the next click subscribes again.
        setSubscribed(true)
    }

    private fun logCancelError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    private fun subscribe() {
        // Skips silently when cinemaId, the loaded film or its filmId is null. The request uses
        // the film's own id, while the record is keyed by this.filmId.
        cinemaId?.let { cinemaId ->
            film?.let { film ->
                film.filmId?.let { filmId ->
                    sessionDisposable = apiService.subscribeToFilm(cinemaId, filmId)
                            .doOnSubscribe { showProgress() }
                            .doOnTerminate { hideProgress() }
                            .subscribe({
                                // Saving the record and then clearing the flag switches the next
                                // click to cancel.
                                appPreferences.saveSubscriptionRecord(this.filmId!!)
                                view?.showMessage(com.brinovan.multiplex.R.string.tickets_on_sale)
                                setSubscribed(false)
                            }, { e ->
                                logPreOrderError(e)
                            })
                }
            }
        }
    }

    private fun showProgress() {
        view?.setLoading(true)
    }

    private fun hideProgress() {
        view?.setLoading(false)
    }

    private fun showCancelProgress() {
        view?.setLoading(true)
    }

    private fun hideCancelProgress() {
        view?.setLoading(false)
    }

    private fun logPreOrderError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    private fun cancelSubscription() {

        // Uses the same null guards as subscribe, and success removes the stored record through
        // onCancelSuccess.
        cinemaId?.let { cinemaId ->
            film?.let { film ->
                film.filmId?.let { filmId ->
                    sessionDisposable = apiService.subscribeToFilmRaw(cinemaId, filmId)
                            .doOnSubscribe { showCancelProgress() }
                            .doOnTerminate { hideCancelProgress() }
                            .subscribe({ o ->
                                onCancelSuccess(o)
                            }, { e ->
                                logCancelError(e)
                            })
                }
            }
        }
    }

    private fun updateSessions(film: Film) {
        // Example: with cinemaId "5" and any session whose cinemaId is "5", hasSessions is true,
        // authorized becomes false, and the action button shows sessions.
        val hasSessions = film.sessions.any { session ->  session.cinemaId == cinemaId}

        setAuthorized(!hasSessions)

        // Sessions are shown right away only when a non-empty schedule was set before the film
        // loaded.
        if (!schedule.isNullOrEmpty()) {

            view?.showSessions(film)
        }
    }


    private fun fetchFilm() {
        // Disposing first means repeated start calls keep only the latest request.
        filmDisposable?.dispose()
        // An unset filmId is sent as an empty string.
        filmDisposable = apiService.getFilm( filmId ?: "")
                .doOnSubscribe { showFilmProgress() }
                .doOnTerminate { hideFilmProgress() }
                .subscribe({ film ->
                    this.film = film

                    bufferManager.selectedFilm = this.film
                    // The screen name prefers originalName and falls back to name when that is
                    // null or empty.
                    Analytics.setScreen( if (film.originalName.isNullOrEmpty()) film.name else film.originalName)

                    this.film?.let { showFilm(it) }
                }, { e ->
                    onFilmLoadError(e)
                })
    }

    private fun onFilmLoadError(e: Throwable) {
        Log.e(TAG, e.message, e)
        view?.showError()
    }

    private fun showFilmProgress() {
        view?.setLoading(true)
    }

    private fun hideFilmProgress() {
        view?.setLoading(false)
    }
}
