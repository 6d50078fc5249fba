package com.brinovan.multiplex.spash

import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun firstRunGoesFromTheSplashToTheCityChoice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(SelectCityAndCinemaActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
