/*
 * Tests the orders tab of the main screen. Signed in, the history comes from the server and is
 * also kept in the local Realm store. Signed out, an order saved through
 * `MultiplexApp.saveOrderStatus` is listed and sets a rating alarm. An order row opens its detail
 * screen, where the ticket QR code and the bar QR code each open full screen. Every test starts
 * with an empty order store.
 */
package com.brinovan.multiplex.a_orders

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.orders.repository.OrderRepository
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_tickets.OrderDetailActivity
import com.brinovan.multiplex.database.orders.db_models.DBOrder
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.network.models.order.MXTicket
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import com.brinovan.multiplex.ui.FullBarQrCodeActivity
import com.brinovan.multiplex.ui.FullQrCodeActivity
import io.realm.Realm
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
import testing.follow
import testing.signIn
import testing.texts

/** The order store as on a new install: Robolectric keeps the in-memory Realm from test to test. */
fun emptyOrderStore() = Realm.getDefaultInstance().use { realm ->
    realm.executeTransaction { it.where(DBOrder::class.java).findAll().deleteAllFromRealm() }
}

/** The main screen opened on its third tab; its orders list. */
fun openMyTickets(): RecyclerView {
    // This cinema id matches the `cinemaId` of the order made by `boughtHere`. `page_index` 2
    // opens the third tab, and because `setup` has run, the tab fragment's view already exists
    // when its list is looked up.
    chooseCinema(cinemas = setOf("0000000011"))
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("page_index", 2)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    val orders = main.findViewById<ViewPager>(R.id.cinema_pager).adapter!!.let { (it as FragmentPagerAdapter).getItem(2) }
    return orders.view!!.findViewById(R.id.list_recycler)
}

/** The payment result hands a paid order's status on (as the server answers getorderstatus) for the store to keep. */
fun boughtHere(transaction: Int) = MultiplexApp.saveOrderStatus(OrderStatusResponse(orderId = "$transaction",
    cinemaId = "0000000011", filmName = "The Lighthouse Keeper", sessionDate = "12.12.2030", sessionTime = "19:40",
    bookingNumber = "${500000 + transaction}", transactionNumber = transaction,
    qRinfo = listOf(MXTicket("6", "5", 15000, "${500000 + transaction}-1", 1, "Standard"))))

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @get:Rule
    val server = CinemaServerRule()

    // The in-memory Realm outlives each test, so stored orders are cleared before every one.
    @Before
    fun newInstall() = emptyOrderStore()

    @Test
    fun signedInTheHistoryIsListed() {
        signIn(server.server)
        val list = openMyTickets()
        awaitMain { "The Lighthouse Keeper" in texts(list) }
        // The list shows the booking number after "№ ".
        assertTrue("№ 570001" in texts(list))
        // The history is kept in the local store.
        assertEquals("570001", OrderRepository().getAllOrders().toBlocking().first().single().bookingNumber)
    }

    @Test
    fun signedOutTheOrdersBoughtHereAreListed() {
        // Booking number 500000 + 70002 = 570002 is what the list shows. The session date
        // "12.12.2030" appears as "12 December", exactly once.
        boughtHere(70002)
        val list = openMyTickets()
        awaitMain { "№ 570002" in texts(list) }
        assertEquals(listOf("12 December"), texts(list).filter { it.endsWith("December") })
        // Its film's rating reminder is set.
        val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        // The scheduled alarm's PendingIntent carries the order id "70002" under `key_order_id`.
        assertEquals("70002", shadowOf(alarm!!.operation).savedIntent.getStringExtra("key_order_id"))
    }

    @Test
    fun anOrderOpensItsTicketsAndTheirQrCodesFullScreen() {
        signIn(server.server)
        val list = openMyTickets()
        awaitMain { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val details = follow(list.context as Activity, OrderDetailActivity::class.java)
        // Each ticket with the code the app makes from the cinema, transaction and sequence numbers.
        awaitMain { "T101000700010002" in texts(details.window.decorView) }
        val qr = details.findViewById<ImageView>(R.id.ticket_qr_code)
        awaitMain { qr.drawable != null }
        assertTrue((qr.drawable as BitmapDrawable).bitmap.width > 0)
        (qr.parent as View).performClick()
        // The full-screen view opened from the first QR image found shows "T101000700010001", not
        // the code awaited above.
        val fullQr = follow(details, FullQrCodeActivity::class.java)
        awaitMain { fullQr.findViewById<TextView>(R.id.qr_dialog_bar_code_tv)?.text.toString() == "T101000700010001" }

        // The bar tab: the order's booking number as a QR code, full screen too.
        details.findViewById<View>(R.id.tabBar).performClick()
        // The bar tab's view exists only after the tab is clicked. `shownOnly = true` limits the
        // check to visible texts.
        awaitMain { details.findViewById<View>(R.id.ticketBar) != null }
        assertTrue("Popcorn, salted, large" in texts(details.window.decorView, shownOnly = true))
        (details.findViewById<View>(R.id.ticketBar).findViewById<View>(R.id.ticket_qr_code).parent as View).performClick()
        val barQr = follow(details, FullBarQrCodeActivity::class.java)
        // The bar QR screen shows the order's booking number.
        assertEquals("570001", barQr.findViewById<TextView>(R.id.qr_dialog_bar_code_tv).text.toString())
    }
}
