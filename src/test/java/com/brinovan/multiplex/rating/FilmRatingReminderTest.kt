/*
 * Follows a film-rating reminder from the alarm through to the rating. The test signs in a user
 * with one order and feeds the receiver the saved intent of the alarm that OrderMapper builds for
 * that order. It checks the notification that results, opens MainActivity from the notification's
 * content intent, and rates the film in the feedback dialog shown there. Rating must clear the
 * notification, and the order history must then carry the chosen rating.
 */
package com.brinovan.multiplex.rating

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.RatingBar
import app.ui.OrderMapper
import com.brinovan.multiplex.FilmRatingAlarmNotificationReceiver
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.dialogs.FilmFeedbackDialogFragment
import com.brinovan.multiplex.main.MainActivity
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
import testing.idle
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class FilmRatingReminderTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun theReminderOpensTheMainScreenWhereTheFilmIsRated() {
        val app = RuntimeEnvironment.getApplication() as MultiplexApp
        chooseCinema()
        signIn(server.server)
        // Declared as a local function so the history is fetched again after rating. single()
        // requires the user to have exactly one order.
        fun orders() = app.friendsApiClient.getOrderHistory(0, 7).blockingFirst()
        val order = orders().single()

        // The receiver gets the alarm PendingIntent's saved intent directly, so no alarm has to
        // fire.
        FilmRatingAlarmNotificationReceiver().onReceive(app, shadowOf(OrderMapper.createAlarmIntent(app, order)).savedIntent)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = notifications.allNotifications.single()
        assertEquals("The Lighthouse Keeper", notification.extras.getString(Notification.EXTRA_TITLE))

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // idle lets the pending fragment transaction run, so the dialog can be found by its tag.
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("FilmFeedbackDialogFragment") as FilmFeedbackDialogFragment
        dialog.requireView().findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        dialog.requireView().findViewById<View>(R.id.tv_ok).performClick()
        awaitMain { notifications.allNotifications.isEmpty() }
        assertEquals(4, orders().single().rating)
    }
}
