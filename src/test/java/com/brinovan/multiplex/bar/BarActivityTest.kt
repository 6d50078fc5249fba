/*
 * Tests the bar screen, where food is ordered to the seat of a ticket the user has already paid
 * for. LocalTimeRule shifts the default time zone so that local time is a fixed clock time; the
 * server rule then builds today's sessions in that zone. openBar signs in, pays a reservation,
 * opens the orders page and taps "add food order" on the chosen ticket. orderFood then adds items
 * and goes on to payment. The tests check the request sent to the server, the payment screen, the
 * result after paying, and the warning for a session that starts later.
 */
package com.brinovan.multiplex.bar

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.payment.session.SessionHolder
import com.brinovan.multiplex.R
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.payment_2.payment_process.OrderPaymentFragment
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_delivery_in_hall.PaymentResultDeliveryInHallFragment
import com.brinovan.multiplex.payment_2.reserve
import com.brinovan.multiplex.spash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.idle
import testing.signIn
import testing.started
import testing.texts
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** The test runs where the local time is now [time]: the server makes today's sessions in this zone. */
class LocalTimeRule(private val time: LocalTime) : ExternalResource() {
    /**
     * The zone is saved when the rule is constructed, so after() restores the zone that was set
     * before the test.
     */
    private val saved = TimeZone.getDefault()

    /**
     * Example: for 11:10 (670 minutes), if UTC is 20:00 (1200), then 670 − 1200 = −530 and
     * floorMod gives 910. That is more than 720, so it becomes −530, which is UTC−08:50. If UTC is
     * 08:00 (480), the result is +03:10.
     */
    override fun before() {
        // Whole minutes only: the seconds of the current UTC time are dropped, so the local clock
        // reads the target hour and minute plus those seconds.
        var offset = Math.floorMod(time.toSecondOfDay() / 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60, 24 * 60)
        // Keeps the offset between −719 and +720 minutes, which ZoneOffset's ±18 h range covers.
        if (offset > 12 * 60) offset -= 24 * 60
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)))
    }

    /**
     * Restoring in after() keeps the shifted zone from leaking into later tests in the same JVM.
     */
    override fun after() = TimeZone.setDefault(saved)
}

// A sandbox of its own: the app's static date formats keep the time zone that the clock rule sets
@Config(instrumentedPackages = ["com.brinovan.multiplex.bar"])
@RunWith(RobolectricTestRunner::class)
class BarActivityTest {

    // Today's 11:00 session of "The Lighthouse Keeper" at Riverside (100001) began ten minutes ago
    @get:Rule(order = 0)
    val clock = LocalTimeRule(LocalTime.of(11, 10))

    /**
     * Order 1 puts the server inside the clock rule, so the server starts after the zone shift and
     * stops before the zone is restored.
     */
    @get:Rule(order = 1)
    val server = CinemaServerRule()

    /** The signed-in user, with a paid ticket (row 5, seat 6) for the session, opens "add food order" on a ticket of
     *  my tickets (its order number): the bar screen. */
    private fun openBar(orderNumber: String): BarActivity {
        // The sign-in cookie is passed to the reservation, so the paid order belongs to this user
        // and appears in their tickets.
        val cookie = signIn(server.server)
        server.server.markPaid(reserve(server.server, "100001", intArrayOf(1, 4, 5), cookie = cookie))
        chooseCinema()
        // The splash screen is run through setup before the main screen; the test only relies on
        // its side effects, not on the activity itself.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Page 2 of the main screen's pager is the orders list, and the extra opens it directly.
        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java).putExtra("page_index", 2)).setup().get()
        // The fragment is taken from the pager adapter at the same index, so its list can be read
        // without swiping.
        val orders = (main.findViewById<ViewPager>(R.id.cinema_pager).adapter as FragmentPagerAdapter).getItem(2)
        val list = orders.view!!.findViewById<RecyclerView>(R.id.list_recycler)
        // Two tickets are expected, the 570001 and 570002 orders, so this wait also checks that
        // both loaded.
        awaitMain { list.childCount == 2 }
        // A ticket is chosen by its "№" order text, so the order of the list does not matter.
        val ticket = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it, shownOnly = true).contains("№ $orderNumber") }
        ticket.findViewById<View>(R.id.btnAddFoodOrder).performClick()
        // The bar activity is built after the click, from the started helper in the testing
        // package.
        return Robolectric.buildActivity(BarActivity::class.java, started(BarActivity::class.java)).setup().get()
    }

    /** Past the delivery promo, a beer (after the age check) and two lemonades go to the seat: the food's payment. */
    private fun orderFood(): PaymentActivity2 {
        val bar = openBar("570002")
        // btnNext moves past the delivery promo; the menu is reached only after it.
        bar.findViewById<View>(R.id.btnNext).performClick()
        val menu = bar.findViewById<RecyclerView>(R.id.rvBarMenu)
        // Before any tab is opened, the menu holds just the two tab headers.
        awaitMain { menu.childCount == 2 }
        menu.getChildAt(1).performClick()                                     // the "Drinks" tab opens
        idle()
        assertEquals(listOf("Snacks", "Drinks", "Lemonade", "Beer, lager"), (0 until menu.childCount).map {
            // Tab rows and dish rows use different layouts, so a row's title comes from tvTabTitle
            // when it has one and from dishTitle otherwise.
            menu.getChildAt(it).findViewById<TextView>(R.id.tvTabTitle)?.text ?: menu.getChildAt(it).findViewById<TextView>(R.id.dishTitle).text
        }.map { it.toString() })

        // Index 3 is the beer in the order checked above; adding it first brings up the age
        // question.
        menu.getChildAt(3).findViewById<View>(R.id.btnAddBarItem).performClick()
        assertEquals(bar.getString(R.string.are_you_18_ears_old), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Confirming the age question lets the beer be added.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Index 2 is the lemonade; two taps give a quantity of 2.
        repeat(2) { menu.getChildAt(2).findViewById<View>(R.id.btnAddBarItem).performClick() }
        idle()
        assertEquals("210 UAH", bar.findViewById<TextView>(R.id.tvOrderPrice).text.toString())

        bar.findViewById<View>(R.id.move_to_payment_btn).performClick()
        return Robolectric.buildActivity(PaymentActivity2::class.java, started(PaymentActivity2::class.java)).setup().get()
    }

    @Test
    fun foodIsOrderedToTheSeatOfATicketAndGoesToItsPayment() {
        val payment = orderFood()
        // single() also checks that exactly one in-seat order reached the server.
        val sent = server.server.inSeatOrders.single()
        // Items are compared as a set of id and quantity pairs, so the order of items in the
        // request does not matter.
        assertEquals(setOf("612" to 1, "611" to 2), sent["FoodOrder"].asJsonArray.map { it.asJsonObject["ItemId"].asString to it.asJsonObject["Quantity"].asInt }.toSet())

        awaitMain { payment.findViewById<TextView>(R.id.totalSum)?.text?.isNotEmpty() == true }
        assertEquals("210 UAH", payment.findViewById<TextView>(R.id.totalSum).text.toString())
        // The ticket fields on the payment screen come from the paid reservation that openBar
        // made.
        assertEquals(listOf("5", "6", "1", "Riverside"), listOf(R.id.rowV, R.id.seatV, R.id.hallV, R.id.ticket_cinema_name)
            .map { payment.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aPaidFoodOrderShowsTheDeliveryInHallResult() {
        val payment = orderFood()
        awaitMain { payment.findViewById<View>(R.id.current_email)?.isShown == true }
        // Accepting the terms and choosing the current email are both set before the pay button is
        // tapped.
        payment.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        payment.findViewById<RadioButton>(R.id.current_email).isChecked = true
        payment.findViewById<View>(R.id.authorised_view).findViewById<View>(R.id.another_pay_btn).performClick()
        awaitMain { payment.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OrderPaymentFragment }

        // The session is marked paid before the return link is followed, so the status the app
        // reads afterwards is already paid.
        server.server.markPaid(SessionHolder.session.sessionId)
        val web = payment.findViewById<android.webkit.WebView>(R.id.web_view)
        // The link goes straight to the web view's client, as if the payment page had redirected,
        // without loading any page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "multiplex://payment")   // the gate's return link
        awaitMain { payment.findViewById<View>(R.id.success_group)?.visibility == View.VISIBLE }
        // A paid food order ends on the delivery-in-hall result fragment.
        assertTrue(payment.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PaymentResultDeliveryInHallFragment)
    }

    @Test
    fun theBarWarnsWhenTheSessionIsMoreThanHalfAnHourAway() {
        val bar = openBar("570001")                                            // tomorrow's 19:40 session
        bar.findViewById<View>(R.id.btnNext).performClick()                   // past the delivery promo
        idle()
        // The warning text is compared with the app's own string resource, so the test does not
        // depend on the translation.
        assertEquals(bar.getString(R.string.bar_error_before_30_min), bar.findViewById<TextView>(R.id.warningText).text.toString())
    }
}
