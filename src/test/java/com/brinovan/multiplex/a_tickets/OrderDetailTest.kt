package com.brinovan.multiplex.a_tickets

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPreferences
import com.brinovan.multiplex.R
import com.brinovan.multiplex.films_detail.chooseCinema
import com.brinovan.multiplex.films_detail.descendants
import com.brinovan.multiplex.films_detail.idle
import com.brinovan.multiplex.films_detail.shownTexts
import com.brinovan.multiplex.main.MainActivity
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
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    @get:Rule
    val server = CinemaServerRule()

    private fun post(path: String, body: String) = (URL(server.server.url() + path).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.write(body.toByteArray())
        responseCode
    }

    /** The data's user is signed in: the session cookie and the flag that the sign-in screen saves. */
    @Before
    fun signIn() {
        chooseCinema("0000000011")
        post("login", """{"login":"380501234567"}""")
        val cookie = post("verify", """{"password":"${server.server.signInCode("380501234567")}"}""").getHeaderField("Set-Cookie")
        AppPreferences(RuntimeEnvironment.getApplication()).apply { setCookies(setOf(cookie)); setAuthorized(true) }
    }

    private fun MainActivity.awaitOrderDetail(): Intent {
        var next: Intent? = null
        awaitMain(20) { next = shadowOf(this).nextStartedActivity; next?.component?.className == OrderDetailActivity::class.java.name }
        return next!!
    }

    @Test
    fun theUpcomingOrderOpensWithItsTicketsAndBarItems() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, main.awaitOrderDetail()).setup().get()
        val tickets = detail.window.decorView.shownTexts()
        assertTrue(tickets.containsAll(listOf("The Lighthouse Keeper", "5", "6", "7")))

        detail.findViewById<View>(R.id.tabBar).performClick()
        idle()
        assertTrue(detail.window.decorView.shownTexts().contains("Popcorn, salted, large"))
    }

    @Test
    fun anOrderInMyTicketsOpensItsDetails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", false).putExtra("page_index", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var order: View? = null
        awaitMain(20) {
            order = main.window.decorView.descendants().filterIsInstance<RecyclerView>().flatMap { it.descendants().drop(1) }
                .firstOrNull { it.parent is RecyclerView && it.shownTexts().contains("The Lighthouse Keeper") }
            order != null
        }
        order!!.performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, main.awaitOrderDetail()).setup().get()
        assertTrue(detail.window.decorView.shownTexts().containsAll(listOf("The Lighthouse Keeper", "6", "7")))
    }
}
