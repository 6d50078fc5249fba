package com.brinovan.multiplex.dialogs

import android.content.Intent
import android.widget.RatingBar
import com.brinovan.multiplex.R
import com.brinovan.multiplex.help.HelpOptionsActivity
import com.brinovan.multiplex.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.chooseCinema
import testing.idle

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    @get:Rule
    val server = CinemaServerRule()

    /** The main screen shows the app-rating dialog, where the user gives [stars]; what the screen starts next. */
    private fun rate(stars: Float): Intent? {
        chooseCinema()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clearNextStartedActivities()
        val dialog = RatingDialog()
        dialog.show(main.supportFragmentManager, "rating")
        idle()
        dialog.requireView().findViewById<RatingBar>(R.id.rating_bar).rating = stars
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("rating"))
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun fiveStarsLeadToTheStorePage() {
        assertEquals("market://details?id=com.brinovan.multiplex", rate(5f)?.data.toString())
    }

    @Test
    fun fewStarsLeadToHelpAndFourOnlyClose() {
        assertEquals(HelpOptionsActivity::class.java.name, rate(2f)?.component?.className)
        assertNull(rate(4f))
    }
}
