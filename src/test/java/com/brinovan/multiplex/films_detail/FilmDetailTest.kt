package com.brinovan.multiplex.films_detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.AppPreferences
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Location
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.awaitMain

/** Saves the city and the cinema as the city and cinema choice does. */
internal fun chooseCinema(cinemaId: String, cityId: String = "0000000001") {
    AppPreferences(RuntimeEnvironment.getApplication()).apply {
        saveCity(City().apply { id = cityId })
        saveCinema(Cinema().apply { id = cinemaId; location = Location() })
    }
}

/** The view and every view inside it. */
internal fun View.descendants(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

internal fun View.shownTexts() = descendants().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class FilmDetailTest {

    @get:Rule
    val server = CinemaServerRule()

    private fun openFilm(filmId: String, name: String): FilmDetailActivity {
        val intent = FilmDetailActivity.createIntent(RuntimeEnvironment.getApplication(), filmId, name, comingSoonFilm = true)
        val activity = Robolectric.buildActivity(FilmDetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<Button>(R.id.btnFilmDetailsActionButton).text.isNotEmpty() }
        return activity
    }

    @Test
    fun aFilmNotPlayingHereIsSubscribedToUnsubscribedAndShared() {
        chooseCinema("0000000013")
        val activity = openFilm("1005", "The Last Summit")
        val button = activity.findViewById<Button>(R.id.btnFilmDetailsActionButton)
        assertEquals("Subscribe", button.text)

        button.performClick()                        // signed out: only the sign-in hint
        idle()
        assertTrue(server.server.subscriptions.isEmpty())

        AppPreferences(activity).setAuthorized(true)
        button.performClick()
        awaitMain { button.text == "You are subscribed" }
        assertEquals(listOf("0000000013" to "1005"),
            server.server.subscriptions.map { it["cinema_id"].asString to it["film_id"].asString })
        button.performClick()
        awaitMain { button.text == "Subscribe" }
        assertTrue(server.server.subscriptions.isEmpty())

        activity.findViewById<View>(R.id.btnToolbarShare).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("The Last Summit \nhttps://cinema.example/movie/1005", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theTrailerPlaysTheFilmsVideo() {
        chooseCinema("0000000013")
        val activity = openFilm("1005", "The Last Summit")
        activity.findViewById<View>(R.id.btnTrailerPlay).performClick()
        val player = Robolectric.buildActivity(MultiplexYouTubeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(player.window.decorView.shownTexts().contains("lastsummit05"))
    }
}
