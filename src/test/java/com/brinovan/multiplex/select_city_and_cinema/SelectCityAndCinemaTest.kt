/*
 * Runs the first-launch choice of city and cinema and checks what gets saved. Choosing a city
 * fills the cinema spinner, and the next button shows only once a cinema is chosen. Pressing next
 * starts MainActivity and writes the city, the cinema and a set of cinema ids to AppPreferences.
 */
package com.brinovan.multiplex.select_city_and_cinema

import android.view.View
import android.widget.Spinner
import app.ui.AppPreferences
import com.brinovan.multiplex.R
import com.brinovan.multiplex.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class SelectCityAndCinemaTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun firstRunSavesTheChosenCinemaAndOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(SelectCityAndCinemaActivity::class.java).setup().get()
        val cities = activity.findViewById<Spinner>(R.id.cities_spinner)
        val cinemas = activity.findViewById<Spinner>(R.id.cinemas_spinner)
        // Both adapters fill asynchronously, so each count is awaited before setSelection is
        // called.
        awaitMain { cities.adapter.count == 3 }
        cities.setSelection(2)
        awaitMain { cinemas.adapter.count == 3 }
        val next = activity.findViewById<View>(R.id.next_button)
        assertFalse(next.isShown)   // no cinema chosen yet: no way on
        cinemas.setSelection(1)
        awaitMain { next.isShown }
        next.performClick()

        // nextStartedActivity returns the intent the button started, and its component must be
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val prefs = AppPreferences(activity)
        assertEquals("Lviv", prefs.getCity().name)
        assertEquals("0000000021", prefs.getCinema().id)
        // The comparison is between sets, so only the two ids count, not their order.
        assertEquals(setOf("0000000021", "0000000022"), prefs.cinemas)
    }
}
