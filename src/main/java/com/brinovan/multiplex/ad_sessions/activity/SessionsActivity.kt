/*
 * Takes the film from the intent, stores it as the selected film, fills the toolbar and the
 * poster, and places a sessions fragment. The fragment's presenter is built here from the app's
 * MultiplexApiClient, the filter manager, the film id and the saved city id. start is the entry
 * point that writes the extras.
 */
package com.brinovan.multiplex.ad_sessions.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.ui.replaceFragment
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.views.AppBarImageView
import com.brinovan.multiplex.R.id as ViewIds

/** A film's sessions in the chosen city, by day and format, a grid per cinema. */
class SessionsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.a_sessions_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a film extra the screen closes at once.
        val film = intent.getParcelableExtra<Film>(EXTRA_FILM) ?: return finish()
        // Later screens read the film from here; the seat schema takes its title from it.
        bufferManager.selectedFilm = film

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = film.name
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // posterUrl is appended to the API base URL, so it is a path relative to that URL.
        posterUtil.loadPoster(findViewById<AppBarImageView>(ViewIds.player_poster), MultiplexApiClient.getBaseUrl() + film.posterUrl)

        val fragment = SessionsParametersFragment.newInstance(film)
        // The presenter is set before the fragment is added to the content frame.
        fragment.setPresenter(
            SessionsPresenter(fragment, (application as MultiplexApp).multiplexApiClient, filterManager, film.id, prefs.city.id)
        )
        supportFragmentManager.replaceFragment(ViewIds.contentFrame, fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val EXTRA_DAY_INDEX = "EXTRA_DAY_INDEX"
        const val EXTRA_DATE = "EXTRA_DATE"
        private const val EXTRA_FILM = "EXTRA_FILM"

        @JvmStatic
        fun start(context: Context, film: Film, dayIndex: Int, date: String) {
            context.startActivity(Intent(context, SessionsActivity::class.java)
                .putExtra(EXTRA_FILM, film)
                .putExtra(EXTRA_DAY_INDEX, dayIndex)
                .putExtra(EXTRA_DATE, date))
        }
    }
}
