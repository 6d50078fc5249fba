/*
 * Tests the push service the way the platform reaches it: each test hands
 * FirebaseInstanceIDService an intent carrying string extras, then checks what came out of it. The
 * outputs checked are the one notification posted, the screen its tap opens, the saved token, and
 * the JSON bodies the test server records under deviceTokens. Before every test a cinema is chosen
 * and a token is saved, so the service starts from that state. Status reports arrive
 * asynchronously. sentStatuses therefore waits for a given number of them, and indexes follow
 * arrival order: the delivery report comes first and the open report second.
 */
package com.brinovan.multiplex.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.ui.AppPreferences
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.spash.SplashActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * The rule's inner server records what the app posts to it (deviceTokens here), and the
     * assertions read those records back.
     */
    @get:Rule
    val server = CinemaServerRule()

    /**
     * The Robolectric application, which reaches the notification manager and the preferences
     * outside any activity.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun chooseCinemaAndToken() {
        // Runs before each test, so every message is handled with a chosen cinema and the stored
        // token "push-token-1".
        chooseCinema()
        AppPreferences(app).saveToken("push-token-1")
    }

    /** Firebase hands the service a message (or a new token) by an intent, as on a device. */
    private fun deliver(action: String, vararg extras: Pair<String, String>) {
        val intent = Intent(action)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // create() comes first, as the platform calls onCreate before any start; startCommand then
        // passes the builder's intent with flags 0 and start id 1.
        Robolectric.buildService(FirebaseInstanceIDService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * single() fails unless exactly one notification was posted, so each test sees only the one
     * its own message produced.
     */
    private fun shownNotification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    private fun sentStatuses(count: Int): List<JsonObject> {
        // Waits until the recorded count equals [count], so a call with 2 made after one with 1
        // waits for the second report to land.
        awaitMain { server.server.deviceTokens.size == count }
        return server.server.deviceTokens
    }

    @Test
    fun aMessageIsShownReportedAndItsTapOpensTheSplashWithItsLink() {
        // Extras with the "es_" prefix carry the title, text and link; the last path segment of
        // the link, "301", later reaches the next screen as sale_product_id_by_link.
        deliver("com.google.firebase.MESSAGING_EVENT", "es_interaction_id" to "77", "es_title" to "Tuesday for two",
            "es_content" to "Two tickets for one", "es_link_raw" to "https://cinema.example/ua/discounts/301")
        val notification = shownNotification()
        assertEquals("Tuesday for two", notification.extras.getString(Notification.EXTRA_TITLE))
        // The first report is DELIVERED, sent as soon as the notification is shown.
        assertEquals("DELIVERED", sentStatuses(1)[0]["status"].asString)

        // savedIntent is the intent wrapped in the notification's PendingIntent; building the
        // splash from it replays a tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // The splash starts its next screen asynchronously; peek waits without consuming it, and
        // nextStartedActivity then takes it.
        awaitMain { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("301", shadowOf(splash).nextStartedActivity.getStringExtra("sale_product_id_by_link"))
        // The tap adds a second report, OPENED, at index 1 after the delivery report.
        assertEquals("OPENED", sentStatuses(2)[1]["status"].asString)
    }

    @Test
    fun aFilmsMessageTellsOfTicketsOnSaleAndOpensTheFilm() {
        // Plain keys without the "es_" prefix make a film message: its text is the title followed
        // by " - tickets are on sale".
        deliver("com.google.firebase.MESSAGING_EVENT", "title" to "The Lighthouse Keeper", "film_id" to "1001", "cinema_id" to "0000000011")
        val notification = shownNotification()
        assertEquals("The Lighthouse Keeper - tickets are on sale", notification.extras.getString(Notification.EXTRA_TEXT))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        awaitMain { shadowOf(splash).peekNextStartedActivity() != null }
        val main = shadowOf(splash).nextStartedActivity
        // Through the splash, a film message opens MainActivity with the film's id as FILM_ID.
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("1001", main.getStringExtra("FILM_ID"))
    }

    @Test
    fun aNewTokenIsSavedAndRegisteredOnceSignedIn() {
        // Not yet signed in, a new token is only saved.
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token" to "push-token-2")
        assertEquals("push-token-2", AppPreferences(app).savedToken)
        AppPreferences(app).setAuthorized(true)
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token" to "push-token-3")
        // Only one record arrives, holding push-token-3, so push-token-2 was never sent: tokens
        // are registered only once the user is authorized.
        assertEquals("push-token-3", sentStatuses(1)[0]["deviceToken"].asString)
    }
}
