/*
 * Tests the film details screen for a film that is not playing at the chosen cinema. Its action
 * button subscribes and unsubscribes, but only for a signed-in user. Each change is reflected on
 * the server and in the button text. The toolbar share sends the film's name and link, and the
 * trailer button opens a player that shows the film's video id.
 */
package com.brinovan.multiplex.films_detail

import android.content.Intent
import android.view.View
import android.widget.Button
import app.ui.AppPreferences
import com.brinovan.multiplex.R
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
import testing.chooseCinema
import testing.idle
import testing.texts

@RunWith(RobolectricTestRunner::class)
class FilmDetailTest {

    @get:Rule
    val server = CinemaServerRule()

    private fun openFilm(filmId: String, name: String): FilmDetailActivity {
        // comingSoonFilm is true, so the action button subscribes instead of leading to sessions.
        val intent = FilmDetailActivity.createIntent(RuntimeEnvironment.getApplication(), filmId, name, comingSoonFilm = true)
        val activity = Robolectric.buildActivity(FilmDetailActivity::class.java, intent).setup().get()
        // The button text is empty until the film loads, so a non-empty text marks the screen as
        // ready.
        awaitMain { activity.findViewById<Button>(R.id.btnFilmDetailsActionButton).text.isNotEmpty() }
        return activity
    }

    @Test
    fun aFilmNotPlayingHereIsSubscribedToUnsubscribedAndShared() {
        chooseCinema("0000000013", "North Mall")
        val activity = openFilm("1005", "The Last Summit")
        val button = activity.findViewById<Button>(R.id.btnFilmDetailsActionButton)
        assertEquals("Subscribe", button.text)

        button.performClick()                        // signed out: only the sign-in hint
        idle()
        // A signed-out tap sends no subscription to the server.
        assertTrue(server.server.subscriptions.isEmpty())

        // Only the preference flag is set, with no sign-in request, and it is enough for the next
        // tap to subscribe.
        AppPreferences(activity).setAuthorized(true)
        button.performClick()
        awaitMain { button.text == "You are subscribed" }
        // The subscription carries the chosen cinema's id and the film's id.
        assertEquals(listOf("0000000013" to "1005"),
            server.server.subscriptions.map { it["cinema_id"].asString to it["film_id"].asString })
        button.performClick()
        awaitMain { button.text == "Subscribe" }
        assertTrue(server.server.subscriptions.isEmpty())

        activity.findViewById<View>(R.id.btnToolbarShare).performClick()
        // The share intent is wrapped inside the chooser's EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is the name, a space, a newline and the film's page link.
        assertEquals("The Last Summit \nhttps://cinema.example/movie/1005", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theTrailerPlaysTheFilmsVideo() {
        chooseCinema("0000000013", "North Mall")
        val activity = openFilm("1005", "The Last Summit")
        activity.findViewById<View>(R.id.btnTrailerPlay).performClick()
        // The player is built from the intent that the trailer button started, so its extras are
        // the ones the details screen sent.
        val player = Robolectric.buildActivity(MultiplexYouTubeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(texts(player.window.decorView, shownOnly = true).contains("lastsummit05"))
    }
}
