/*
 * Tests the hall plan screen against the server. Each test opens SessionsActivity for a film and a
 * day, taps a session time and builds the SchemaActivity that tap starts. Seats are then chosen by
 * touch events at their drawn positions, and the choice is read back from the fragment's view
 * model. The tests cover reserving seats for payment and freeing them on return, the limits on
 * choosing seats, a seat taken from another screen, and a booking session the server no longer
 * knows. Before each test the held session is reset and a cinema is chosen.
 */
package com.brinovan.multiplex.a_schema

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.cinema.ui.SessionItemView
import app.payment.session.NoActiveSession
import app.payment.session.SessionHolder
import app.payment.session.TicketsWithBarSession
import cinemaserver.CinemaServer
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.f_bar.BarProductsFragment
import com.brinovan.multiplex.views.ZoomableImageView
import com.brinovan.multiplex.views.new_cinema_scheme.NewCinemaScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.descendants
import testing.idle
import testing.started
import testing.texts
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SchemaTest {

    @get:Rule
    val server = CinemaServerRule()

    @Before
    fun noPendingOrder() {
        // Clears any order a previous test left behind.
        SessionHolder.resetSession()
        chooseCinema()
    }

    /** The schema of a film's session at Riverside, opened from its time on the sessions screen of that day. */
    private fun openSchema(filmId: String, daysAhead: Long, time: String): ActivityController<SchemaActivity> {
        // A bare Activity hosts the `SessionsActivity.start` call, so the intent it starts can be
        // taken from its shadow. The day is passed as an ISO date such as "yyyy-MM-dd".
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SessionsActivity.start(host, Film().apply { id = filmId }, 0, LocalDate.now().plusDays(daysAhead).toString())
        val sessions = Robolectric.buildActivity(SessionsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var item: SessionItemView? = null
        // The sessions load asynchronously, so the matching time item is searched for again on
        // each pass. The lambda stores the item and reports whether it was found.
        awaitMain { item = sessions.window.decorView.descendants().filterIsInstance<SessionItemView>()
            .firstOrNull { it.findViewById<TextView>(R.id.time).text == time }; item != null }
        item!!.findViewById<View>(R.id.container).performClick()
        val schema = Robolectric.buildActivity(SchemaActivity::class.java, shadowOf(sessions).nextStartedActivity).setup()
        // `tapSeat` needs the loaded plan, so the test waits for its data.
        awaitMain { schema.get().fragment().viewModel.schemaLiveData.value != null }
        return schema
    }

    private fun SchemaActivity.fragment() = supportFragmentManager.findFragmentById(R.id.contentFrame) as SchemaFragment

    /** Taps the seat on the drawn hall plan, where the plan's click area for it lies. */
    private fun SchemaActivity.tapSeat(row: Int, seat: Int) {
        // Reads the private fields `cinemaScheme` and `seatInfos` by reflection; renaming either
        // field breaks this helper.
        val scheme = SchemaFragment::class.java.getDeclaredField("cinemaScheme").apply { isAccessible = true }.get(fragment())
        @Suppress("UNCHECKED_CAST")
        val seats = NewCinemaScheme::class.java.getDeclaredField("seatInfos").apply { isAccessible = true }
            .get(scheme) as List<NewCinemaScheme.SeatInfo>
        val info = seats.first { it.row == row && it.columnIndex == seat }
        val image = findViewById<ZoomableImageView>(R.id.zoomable_view)
        // Computes the tap point in plan coordinates and maps it through the image's matrix into
        // view coordinates, which accounts for the current zoom and pan. For example, a seat at x
        // = 100 with width 40 is tapped at x = 100 + 47.5 − 20 = 127.5 and y + 27, before mapping.
        val point = floatArrayOf(info.x + 47.5f - info.width / 2, info.y + 27f).also { image.imageMatrix.mapPoints(it) }
        val time = SystemClock.uptimeMillis()
        // A down event followed 50 ms later by an up event at the same point makes a tap.
        image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0))
    }

    /**
     * Returns (row, seat) pairs in the order the seats were chosen. The row is `physicalRowIndex`
     * plus 1, and the seat number is the seat id.
     */
    private fun SchemaActivity.chosen() = fragment().viewModel.selectedSeats.value!!.map { it.seat.physicalRowIndex + 1 to it.seat.id.toInt() }

    private fun SchemaActivity.buy() {
        findViewById<View>(R.id.buy_button).performClick()
        // Lets the work started by the Buy click run before the caller checks its results.
        idle()
    }

    /**
     * Returns the visible texts of the tip dialog, or null if no tip is shown.
     */
    private fun SchemaActivity.tip() =
        (fragment().childFragmentManager.findFragmentByTag("tip_dialog_tag") as TipDialog?)?.requireView()?.let { texts(it, shownOnly = true) }

    @Test
    fun chosenSeatsAreReservedForPaymentAndFreedOnReturn() {
        // Choosing two seats in row 6 shows a count of 2 and a sum of "/300 UAH". That matches the
        // order's 30000 cents below.
        val controller = openSchema("1001", 1, "19:40")
        val schema = controller.get()
        schema.tapSeat(6, 1)
        schema.tapSeat(6, 2)
        idle()
        assertEquals(listOf(6 to 1, 6 to 2), schema.chosen())
        assertEquals("2", schema.findViewById<TextView>(R.id.tickets_amount).text)
        assertEquals("/300 UAH", schema.findViewById<TextView>(R.id.sum_view).text)

        schema.buy()
        val payment = Robolectric.buildActivity(PaymentActivity2::class.java, started()).setup().get()
        val order = SessionHolder.session as TicketsWithBarSession        // Riverside has a bar: tickets, then bar products
        assertEquals(30000, order.totalPriceCents)
        awaitMain { payment.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is BarProductsFragment }
        awaitMain { texts(payment.window.decorView).contains("2 pcs, 300") }     // the order strip: count and total

        // Pausing and resuming stands for coming back from payment unpaid. The held session is
        // then emptied, and the server refuses to mark the order paid.
        controller.pause().resume()                                        // back from payment unpaid
        awaitMain { SessionHolder.session is NoActiveSession }
        assertThrows(IllegalStateException::class.java) { server.server.markPaid(order.sessionId) }
    }

    @Test
    fun seatChoiceRules() {
        val schema = openSchema("1001", 1, "19:40").get()
        // The sum bar is hidden until a seat is chosen.
        assertEquals(View.GONE, schema.findViewById<View>(R.id.button_sum_layout).visibility)   // nothing to buy yet

        schema.tapSeat(5, 6)                                                 // sold to the user of the data
        assertEquals(emptyList<Pair<Int, Int>>(), schema.chosen())

        (1..10).forEach { schema.tapSeat(7, it) }
        idle()
        // Ten taps in row 7 keep only the first nine. The tenth tap is refused with this tip.
        assertEquals((1..9).map { 7 to it }, schema.chosen())
        assertEquals(listOf("You cannot choose more seats"), schema.tip())

        // Tapping a chosen seat again unchooses it, leaving eight seats.
        schema.tapSeat(7, 3)
        assertEquals((1..9).filter { it != 3 }.map { 7 to it }, schema.chosen())

        // Seat 10 now fits as the ninth seat. The ticket row whose count shows "4" is then removed
        // with its cancel button, which makes room for seat 3 again.
        schema.tapSeat(7, 10)
        idle()
        val row = schema.findViewById<View>(R.id.tickets).descendants().first { it.id == R.id.second_count && (it as TextView).text == "4" }
        (row.parent as View).findViewById<View>(R.id.cancel_button).performClick()   // the ticket row's ×
        schema.tapSeat(7, 3)                                                       // the plan has room for it again
        // Seats stay in tap order: seat 4 has dropped out and seat 3 is added at the end.
        assertEquals(listOf(1, 2, 5, 6, 7, 8, 9, 10, 3).map { 7 to it }, schema.chosen())
    }

    @Test
    fun aSeatTakenSinceThePlanLoadedIsRefused() {
        // Two plan screens for the same session choose the same seat. The first buys it, and
        // `started()` takes the payment intent that purchase started.
        val first = openSchema("1001", 1, "19:40").get()
        val second = openSchema("1001", 1, "19:40").get()
        first.tapSeat(8, 1)
        second.tapSeat(8, 1)
        first.buy()
        started()

        // The second purchase is refused with a tip naming the row and seat, and no activity is
        // started.
        second.buy()
        awaitMain { second.tip() != null }
        assertEquals(listOf("The seat in row 8, seat 1 is taken"), second.tip())
        assertNull(shadowOf(second).nextStartedActivity)
    }

    @Test
    fun anExpiredBookingSessionReloadsThePlan() {
        val schema = openSchema("1001", 1, "19:40").get()
        schema.tapSeat(6, 5)
        val plan = schema.fragment().viewModel.schemaLiveData.value
        // A new server on a free port has never seen this booking session. Pointing
        // `multiplex.server` at it makes the next purchase fail there.
        val restarted = CinemaServer(0).start()                           // the gate no longer knows the booking session
        try {
            System.setProperty("multiplex.server", restarted.url())
            schema.buy()
            // The failed purchase reloads the plan, which is detected as a new object (`!==`). No
            // screen is started and seat 6-5 stays chosen. A second Buy then reaches payment.
            awaitMain { schema.fragment().viewModel.schemaLiveData.value !== plan }
            assertNull(shadowOf(schema).nextStartedActivity)
            assertEquals(listOf(6 to 5), schema.chosen())

            schema.buy()
            assertEquals(PaymentActivity2::class.java.name, started().component?.className)
        } finally {
            restarted.stop()
        }
    }
}
