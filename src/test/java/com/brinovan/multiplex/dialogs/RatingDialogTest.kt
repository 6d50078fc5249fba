/*
 * Tests the app-rating dialog on the main screen. Each rating is set straight on the dialog's
 * RatingBar, and what the main screen starts next is read back. Five stars open the store page, or
 * only close the dialog when no store can handle the link. Two stars lead to help, and four only
 * close. A saved rating keeps the dialog from showing again until the default shared preferences
 * are cleared.
 */
package com.brinovan.multiplex.dialogs

import android.content.Intent
import android.preference.PreferenceManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.chooseCinema
import testing.idle

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    @get:Rule
    val server = CinemaServerRule()

    private fun openMain(): MainActivity {
        chooseCinema()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The dialog is found by the tag equal to its class's simple name, so it is null whenever the
     * dialog is not shown.
     */
    private fun MainActivity.ratingDialog() = supportFragmentManager.findFragmentByTag(RatingDialog::class.java.simpleName)

    /** The main screen shows the app-rating dialog, where the user gives [stars]; what the screen starts next. */
    private fun rate(stars: Float): Intent? {
        val main = openMain()
        // Activities the main screen started during setup are cleared, so the next started
        // activity is the one the rating caused.
        shadowOf(main).clearNextStartedActivities()
        main.ratingDialog()!!.requireView().findViewById<RatingBar>(R.id.rating_bar).rating = stars
        idle()
        // Every rating closes the dialog, whatever it leads to next.
        assertNull(main.ratingDialog())
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun fiveStarsLeadToTheStorePageAndTheDialogStaysAwayOnceRated() {
        assertEquals("market://details?id=com.brinovan.multiplex", rate(5f)?.data.toString())
        // A second main screen in the same test keeps the saved preferences, so the dialog does
        // not come back.
        assertNull(openMain().ratingDialog())
    }

    @Test
    fun fiveStarsWithoutAStoreOnlyClose() {
        // With checkActivities on, starting an intent that no activity resolves throws, as it
        // would with no store app installed. rate then sees nothing started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertNull(rate(5f))
    }

    @Test
    fun fewStarsLeadToHelpAndFourOnlyClose() {
        assertEquals(HelpOptionsActivity::class.java.name, rate(2f)?.component?.className)
        // Clearing the default shared preferences removes the saved rating, so the next main
        // screen shows the dialog again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit()
        assertNull(rate(4f))
    }
}
