package com.brinovan.multiplex.a_tickets

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.descendants
import testing.idle
import testing.signIn
import testing.started
import testing.texts

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    @get:Rule
    val server = CinemaServerRule()

    /** The data's user is signed in at Riverside: the session cookie and the flag that the sign-in screen saves. */
    @Before
    fun signedInAtRiverside() {
        chooseCinema()
        signIn(server.server)
    }

    @Test
    fun theUpcomingOrderOpensWithItsTicketsAndBarItems() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, started(OrderDetailActivity::class.java, 20)).setup().get()
        val tickets = texts(detail.window.decorView, shownOnly = true)
        assertTrue(tickets.containsAll(listOf("The Lighthouse Keeper", "5", "6", "7")))

        detail.findViewById<View>(R.id.tabBar).performClick()
        idle()
        assertTrue(texts(detail.window.decorView, shownOnly = true).contains("Popcorn, salted, large"))
    }

    @Test
    fun anOrderInMyTicketsOpensItsDetails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", false).putExtra("page_index", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var order: View? = null
        awaitMain(20) {
            order = main.window.decorView.descendants().filterIsInstance<RecyclerView>().flatMap { it.descendants().drop(1) }
                .firstOrNull { it.parent is RecyclerView && texts(it, shownOnly = true).contains("The Lighthouse Keeper") }
            order != null
        }
        order!!.performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, started(OrderDetailActivity::class.java, 20)).setup().get()
        assertTrue(texts(detail.window.decorView, shownOnly = true).containsAll(listOf("The Lighthouse Keeper", "6", "7")))
    }
}
