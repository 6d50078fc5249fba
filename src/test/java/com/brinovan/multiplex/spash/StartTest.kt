/*
 * Checks where SplashActivity leads. With nothing saved it opens the city choice. With a saved
 * cinema it opens MainActivity, and extras from a push message become extras on that intent.
 * nextAfterSplash builds the splash with the given extras and returns the intent the splash
 * started.
 */
package com.brinovan.multiplex.spash

import android.content.Intent
import app.ui.AppPreferences
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity
import org.junit.Assert.assertEquals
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
import testing.started
import testing.texts

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun firstRunGoesFromTheSplashToTheCityChoice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(SelectCityAndCinemaActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** The intent that the splash, started with [push]'s extras, hands to the next screen. */
    private fun nextAfterSplash(push: Intent = Intent()): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, push).setup()
        // The started helper is relied on to return the intent that the splash launched.
        return started()
    }

    @Test
    fun aPushMessageIsReportedOpenedAndOpensTheMainScreenOnItsFilmItsDiscountOrItsPage() {
        chooseCinema()
        // The token is saved so that the report of the opened message can be found among the
        // server's device tokens, matched by the token and by OPENED.
        AppPreferences(RuntimeEnvironment.getApplication()).saveToken("push-token-1")
        val push = Intent().putExtra("FILM_ID", "1001").putExtra("ESPUTNIK_NOTIFICATION_ID", "42")
        assertEquals("1001", nextAfterSplash(push).getStringExtra("FILM_ID"))
        awaitMain { server.server.deviceTokens.any { it.toString().contains("\"push-token-1\"") && it.toString().contains("OPENED") } }
        // A link is turned into an extra that depends on its path: the film link gives
        // film_id_by_link 1001, the discounts link gives sale_product_id_by_link 7, and the news
        // link is passed whole as show_web_view.
        assertEquals("1001", nextAfterSplash(Intent().putExtra("esputnik_link", "https://cinema.example/ua/film/1001"))
            .getStringExtra("film_id_by_link"))
        assertEquals("7", nextAfterSplash(Intent().putExtra("esputnik_link", "https://cinema.example/ua/discounts/7"))
            .getStringExtra("sale_product_id_by_link"))
        assertEquals("https://cinema.example/ua/news", nextAfterSplash(Intent().putExtra("esputnik_link", "https://cinema.example/ua/news"))
            .getStringExtra("show_web_view"))
    }

    @Test
    fun withASavedCinemaTheSplashOpensTheMainScreenWithTheCinemasFilms() {
        chooseCinema()
        val next = nextAfterSplash()
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The main screen's title joins the saved city and cinema, separated by a comma.
        assertEquals("Kyiv, Multiplex Riverside", main.title.toString())
        // The films load asynchronously, so the wait lasts until the film's title is among the
        // window's texts.
        awaitMain { "The Lighthouse Keeper" in texts(main.window.decorView) }
    }
}
