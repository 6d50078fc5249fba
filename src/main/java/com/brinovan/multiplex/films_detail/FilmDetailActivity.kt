/*
 * Film detail screen that acts as the passive view of FilmDetailPresenter. createIntent packs the
 * film id, name, end date and schedule into extras. onCreate first builds the views and then hands
 * those extras, plus the saved cinema id, to the presenter. The presenter answers through the
 * show* and set* callbacks, which fill the rating header, the list adapter, the trailer and
 * poster, and the action button. The view is attached in onResume and detached in onPause.
 * presenter is lateinit, so it must be injected through injectDependencies before onCreate reads
 * it.
 */
package com.brinovan.multiplex.films_detail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.AppComponent
import app.film.FilmDetailAdapter
import app.ui.Analytics
import app.ui.AppPreferences
import app.ui.ToastHelper
import com.google.android.material.snackbar.Snackbar
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.profile_screen.ProfileActivity
import com.brinovan.multiplex.views.AppBarImageView
import filmdetail.FilmDetailPresenter
import filmdetail.FilmDetailView
import com.brinovan.multiplex.R.id as ViewIds

class FilmDetailActivity : BaseActivity(), FilmDetailView {

    companion object IntentFactory {
        private const val KEY_FIM_NAME = "KEY_FIM_NAME"
        private const val KEY_FILM_ID = "KEY_FILM_ID"
        private const val KEY_FILM_DATA_END = "KEY_FILM_DATA_END"
        private const val KEY_FILM_SCHEDULE = "KEY_FILM_SCHEDULE"
        private const val COMING_SOON_FILM = "comingSoonFilm"

        /**
         * The name, end date and schedule default to empty strings. onCreate and the adapter also
         * turn a missing extra into "".
         */
        fun createIntent(
            context: Context,
            filmId: String,
            filmName: String = "",
            filmDateEnd: String = "",
            filmSchedule: String = "",
            comingSoonFilm: Boolean
        ): Intent {
            val i = Intent(context, FilmDetailActivity::class.java)
            i.putExtra(KEY_FILM_ID, filmId)
            i.putExtra(KEY_FIM_NAME, filmName)
            i.putExtra(KEY_FILM_DATA_END, filmDateEnd)
            i.putExtra(KEY_FILM_SCHEDULE, filmSchedule)
            i.putExtra(COMING_SOON_FILM, comingSoonFilm)
            return i
        }
    }

    /**
     * Maps the presenter's loading flag onto the base class dialog helpers.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog(this)
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Created on first access in setupRecycler, which runs in onCreate, so the intent extras are
     * already available. A missing end date becomes "", and that value is passed to setFilter.
     */
    private val adapter by lazy {
        FilmDetailAdapter().apply {
            val stringExtra = intent.getStringExtra(KEY_FILM_DATA_END) ?: ""
            setFilter(stringExtra)
        }
    }

    lateinit var presenter: FilmDetailPresenter

    override fun getLayoutId(): Int = com.brinovan.multiplex.R.layout.film_detail_activity_layout

    // Views already looked up, keyed by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * setupViews must run before the presenter calls. That way the click listeners and the
     * recycler adapter exist before attachAndStart can deliver any data to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        presenter.setFilmId(intent.getStringExtra(KEY_FILM_ID) ?: "")
        presenter.setUserName(intent.getStringExtra(KEY_FIM_NAME) ?: "")
        presenter.setSchedule(intent.getStringExtra(KEY_FILM_SCHEDULE) ?: "")
        presenter.setCinemaId(AppPreferences(this).cinema.id)
        presenter.attachAndStart(this)

    }

    private fun setupViews() {
        setupToolbar(this)
        setupRecycler(this)
        setupButtons(this)
    }

    /**
     * The FilmDetailActivity parameter is always this activity. Both buttons only forward to the
     * presenter, apart from the analytics event on the trailer button.
     */
    private fun setupButtons(FilmDetailActivity: FilmDetailActivity) {
        (findCachedView(ViewIds.btnTrailerPlay) as CardView).setOnClickListener {
            Analytics.logEvent(Analytics.trailerEvent())
            FilmDetailActivity.presenter.openTrailer()
        }

        (findCachedView(ViewIds.btnFilmDetailsActionButton) as AppCompatButton).setOnClickListener {
            FilmDetailActivity.presenter.onActionClick()
        }
    }

    private fun setupRecycler(FilmDetailActivity: FilmDetailActivity) {
        (findCachedView(ViewIds.rvFilmDetails) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(FilmDetailActivity)
            adapter = FilmDetailActivity.adapter
        }

    }

    /**
     * Shows the film name extra directly; if the extra is missing, the text is null.
     */
    private fun setupToolbar(FilmDetailActivity: FilmDetailActivity) {
        (findCachedView(ViewIds.tvToolbarText) as TextView).text = intent.getStringExtra(KEY_FIM_NAME)
        (findCachedView(ViewIds.btnToolbarBack) as AppCompatImageButton).setOnClickListener {
            FilmDetailActivity.onBackPressed()
        }
        (findCachedView(ViewIds.btnToolbarShare) as AppCompatImageButton).setOnClickListener {
            FilmDetailActivity.presenter.showUserInfo()
        }
    }


    /**
     * Paired with presenter.detach in onPause, so the presenter holds this view only between
     * resume and pause.
     */
    override fun onResume() {
        presenter.attachView(this)
        super.onResume()
    }

    /**
     * rating_imdb is expected to contain tvRatingFrom and tvRatingValue. The !! and the non-null
     * text assignment throw if rating_imdb or tvRatingFrom is missing, while a missing value view
     * is skipped.
     */
    override fun showFilmHeader(film: Film) {
        findCachedView(ViewIds.rating_imdb)!!.apply {
            findViewById<TextView>(com.brinovan.multiplex.R.id.tvRatingFrom).text = getString(com.brinovan.multiplex.R.string.rating_imdb)
            findViewById<TextView>(com.brinovan.multiplex.R.id.tvRatingValue)?.let { tv ->
                bindRatingValue(this@FilmDetailActivity, tv, film.movRate?.imdb)
            }
        }
    }

    override fun showFilmMeta(film: Film) {
        adapter.setFilm(film)
    }

    /**
     * The transition listener reapplies trailer visibility on every MotionLayout callback. The
     * poster URL is the API base URL followed by the relative posterUrl, with no separator added,
     * so the slash must come from one of the two parts.
     */
    override fun showMedia(trailerUrl: String, posterUrl: String) {
        (findCachedView(ViewIds.motion) as MotionLayout).setTransitionListener(TrailerTransitionListener(trailerUrl, this))
        updateTrailerVisibility(trailerUrl, this)
        posterUtil.loadPoster(findCachedView(ViewIds.imvFilmPlayerPoster) as AppBarImageView, MultiplexApiClient.getBaseUrl() + posterUrl)
        (findCachedView(ViewIds.posterbg) as FrameLayout).setBackgroundColor(Color.BLACK)

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the player in its own task.
     */
    override fun openYoutube(videoId: String) {
        Intent(this, MultiplexYouTubeActivity::class.java).apply {
            putExtra("videoId", videoId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also { startActivity(it) }
    }

    override fun showMessage(msg: Int) {
        ToastHelper.showToast(this, getString(msg))
    }

    override fun onPause() {
        presenter.detach()
        super.onPause()
    }

    override fun showWarning(warningMessage: Int) {
        showSnackbar(warningMessage)
    }

    /**
     * Any touch on the screen hides the soft keyboard whenever some view has focus. The event is
     * still dispatched normally and is not consumed here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Passes fixed values: 0 and an empty string.
     */
    override fun showSessions(film: Film) {
        SessionsActivity.start(this, film, 0, "")

    }

    /**
     * The share text is the film name, a space, a newline and then the movie page address ending
     * in filmId. For example, id "42" produces an address ending in "/movie/42". The chooser is
     * given an empty title.
     */
    override fun showUser(filmId: String, filmName: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        share.putExtra(Intent.EXTRA_TEXT, filmName + " \nhttps://cinema.example/movie/" + filmId)
        startActivity(Intent.createChooser(share, ""))
    }

    /**
     * "Yes" restarts the presenter, and "No" closes the screen. Any exception from building or
     * showing the dialog is swallowed, so in that case no dialog appears.
     */
    override fun showError() {
        try {
            AlertDialog.Builder(this, com.brinovan.multiplex.R.style.AlertDialogTheme)
                    .setMessage(getString(com.brinovan.multiplex.R.string.timeout_update))
                    .setPositiveButton(getString(android.R.string.yes)
                    ) { dialog, _ -> presenter.start() }
                    .setNegativeButton(getString(android.R.string.no)
                    ) { dialog, _ -> finish() }
                    .create().show()
        } catch (e: Exception) {

        }
    }


    /**
     * There are three cases. If subscription is not available, the button shows the sessions text
     * in the red style. If it is available and the user is already subscribed, it shows the
     * subscribed text in grey. If it is available and the user is not subscribed, it shows the
     * subscribe text in red.
     */
    override fun setSubscriptionState(availableToSubscribe: Boolean, alreadySubscribed: Boolean) {
        if (!availableToSubscribe) {
            (findCachedView(ViewIds.btnFilmDetailsActionButton) as AppCompatButton)
                    .setText(getString(com.brinovan.multiplex.R.string.sessions))
            updateActionButton(true)
        } else {
            (findCachedView(ViewIds.btnFilmDetailsActionButton) as AppCompatButton)
                    .setText(
                            getString(
                                    if (alreadySubscribed) com.brinovan.multiplex.R.string.we_subscribed
                                    else com.brinovan.multiplex.R.string.subscribe
                            )
                    )
            updateActionButton(!alreadySubscribed)
        }
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Shows a long snackbar anchored to the content root. Its action opens the profile screen.
     */
    private fun showSnackbar(messageId: Int) {
        Snackbar.make(findViewById(android.R.id.content), messageId, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, com.brinovan.multiplex.R.color.colorAccent))
                .setAction(com.brinovan.multiplex.R.string.enter) { startActivity(Intent(this, ProfileActivity::class.java)) }.show()
    }

    /**
     * Changes only the tint and background. The button stays enabled, so clicks still reach
     * presenter.onActionClick in every state.
     */
    private fun updateActionButton(enable: Boolean) {
        ViewCompat.setBackgroundTintList(
                findCachedView(ViewIds.btnFilmDetailsActionButton) as AppCompatButton,
                ContextCompat.getColorStateList(this, if (enable) com.brinovan.multiplex.R.color.appColorAccent else com.brinovan.multiplex.R.color.white_gray)
        )
        (findCachedView(ViewIds.btnFilmDetailsActionButton) as AppCompatButton)
                .setBackgroundResource(if (enable) com.brinovan.multiplex.R.drawable.bg_red_4_dp else com.brinovan.multiplex.R.drawable.bg_grey_4_dp)
    }

    /**
     * An empty trailerUrl hides the play card and icon with alpha 0 and makes the card
     * unclickable. The views keep their layout space.
     */
    private fun updateTrailerVisibility(trailerUrl: String, FilmDetailActivity: FilmDetailActivity) {
        if (trailerUrl.isNotEmpty()) {
            (FilmDetailActivity.findCachedView(ViewIds.btnTrailerPlay) as CardView).alpha = 1.0f
            (FilmDetailActivity.findCachedView(ViewIds.btnTrailerPlay) as CardView).isClickable = true
            (FilmDetailActivity.findCachedView(ViewIds.imvTrailerPlay) as AppCompatImageView).alpha = 1.0f
        } else {
            (FilmDetailActivity.findCachedView(ViewIds.btnTrailerPlay) as CardView).alpha = 0.0f
            (FilmDetailActivity.findCachedView(ViewIds.btnTrailerPlay) as CardView).isClickable = false
            (FilmDetailActivity.findCachedView(ViewIds.imvTrailerPlay) as AppCompatImageView).alpha = 0.0f
        }

    }

    /**
     * Unlike the fragment versions, this cache is never cleared, so entries live as long as the
     * activity. Ids that are not found are not cached and are looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Keeps a strong reference to the activity. All four callbacks reapply the same trailer
     * visibility, so the play button matches trailerUrl at every step of a transition.
     */
    class TrailerTransitionListener(private val trailerUrl: String, private val FilmDetailActivity: FilmDetailActivity) : MotionLayout.TransitionListener {
        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            FilmDetailActivity.updateTrailerVisibility(trailerUrl, FilmDetailActivity)
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            FilmDetailActivity.updateTrailerVisibility(trailerUrl, FilmDetailActivity)
        }

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            FilmDetailActivity.updateTrailerVisibility(trailerUrl, FilmDetailActivity)
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            FilmDetailActivity.updateTrailerVisibility(trailerUrl, FilmDetailActivity)
        }
    }


    /**
     * A null, empty or "0" rating shows the "not yet formed" text in the small 12 style. Anything
     * else, for example "7.8" or even "0.0", is shown as is in the large title style.
     */
    private fun bindRatingValue(FilmDetailActivity: FilmDetailActivity, text: TextView, rating: String?) {
        if (rating.isNullOrEmpty() || rating == "0") {
            text.text = FilmDetailActivity.getString(com.brinovan.multiplex.R.string.not_yet_formed)
            TextViewCompat.setTextAppearance(text, com.brinovan.multiplex.R.style.MediumTextAppearance_12)
        } else {
            text.text = rating
            TextViewCompat.setTextAppearance(text, com.brinovan.multiplex.R.style.Title22TextAppearance)
        }
    }
}
