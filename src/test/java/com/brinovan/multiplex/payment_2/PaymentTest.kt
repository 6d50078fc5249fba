/*
 * Holds seats by sending booking gate commands straight to the test server, then starts the
 * payment screen with a session placed in SessionHolder. The tests walk through its fragments: the
 * bar list, the IMAX glasses notice, the tickets order, the web checkout and the result. They
 * cover paying by card, a return through the app's scheme, and the phone and terms checks. They
 * also cover a paid result with its calendar event and Google Pay pass, a ready Google Pay, and
 * the purchase timer running out.
 */
package com.brinovan.multiplex.payment_2

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.session.NoActiveSession
import app.payment.session.SessionHolder
import app.payment.session.TicketsSession
import app.payment.session.TicketsWithBarSession
import cinemaserver.CinemaServer
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_payment.PurchaseTimeoutActivity
import com.brinovan.multiplex.f_payment_tickets.PaymentTicketsOrderFragment
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.payment_2.payment_process.OrderPaymentFragment
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_tickets.PaymentResultTicketsFragment
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.glasses_imax.GlassesImaxFragment
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.descendants
import testing.idle
import testing.post
import testing.texts
import testing.webRequest
import java.net.URL
import java.time.Duration

/** A command of the booking gate, as the app sends it. */
fun gate(server: CinemaServer, command: String, params: JsonObject, sessionId: String? = null, cookie: String? = null): JsonObject =
    post(server, "", JsonObject().apply {
        addProperty("command", command)
        // params is sent as a JSON string inside the body, not as a nested object.
        addProperty("params", params.toString())
        // A null sessionId is added as JSON null, as the first command of an order sends it.
        addProperty("SessionId", sessionId)
    }, cookie).first

/** Holds seats ({area, row index, column index}) of the show as the schema screen's reservation does, a ticket type
 *  each; the order's SessionId. */
fun reserve(server: CinemaServer, show: String, vararg seats: IntArray, cookie: String? = null): String {
    // getseatsplan answers with a new SessionId, which serves as the order token for the later
    // commands.
    val token = gate(server, "getseatsplan", JsonObject().apply { addProperty("sessions", show) })["SessionId"].asString
    val selected = JsonArray()
    val types = JsonArray()
    // Each seat {area, row index, column index} becomes a SelectedSeats entry and adds one ticket
    // of type 0001. For example, intArrayOf(1, 2, 3) selects area 1, row index 2, column index 3.
    seats.forEach { s ->
        selected.add(JsonObject().apply { addProperty("AreaNumber", s[0]); addProperty("RowIndex", s[1]); addProperty("ColumnIndex", s[2]) })
        types.add(JsonObject().apply { addProperty("TicketTypeCode", "0001"); addProperty("Qty", 1) })
    }
    val answer = gate(server, "setorder", JsonObject().apply {
        addProperty("sessions", show)
        addProperty("SelectedSeats", selected.toString())
        addProperty("TicketTypes", types.toString())
    }, token, cookie)
    // Any Success other than "0" fails with an IllegalStateException that carries the answer.
    check(answer["Success"].asString == "0") { answer.toString() }
    return token
}

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @get:Rule
    val server = CinemaServerRule()

    private fun PaymentActivity2.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** A session of the film as its page lists it. */
    private fun show(film: String, id: String): Session = JsonParser.parseString(URL(server.server.url() + "api/1/film/$film").readText())
        .asJsonObject["Sessions"].asJsonArray.first { it.asJsonObject["Id"].asString == id }.let { Gson().fromJson(it, Session::class.java) }

    /** The payment screen of a session whose seats are held, as the schema screen starts it. */
    private fun startPayment(session: app.payment.session.PaymentSession, show: Session): PaymentActivity2 {
        chooseCinema()
        // The session is put in the holder before the activity is built, so it is present when
        // setup runs.
        SessionHolder.setSession(session)
        return Robolectric.buildActivity(PaymentActivity2::class.java).setup().get().apply { bufferManager.selectedSession = show }
    }

    /** Two Standard seats of today's 11:00 "The Lighthouse Keeper" at Riverside, to be paid as tickets only. */
    private fun ticketsPayment(): PaymentActivity2 {
        // Holds two neighbouring seats, column indexes 3 and 4 in row index 2.
        val payment = startPayment(TicketsSession.create(reserve(server.server, "100001", intArrayOf(1, 2, 3), intArrayOf(1, 2, 4)), 30000),
            show("1001", "100001"))
        // The wait ends when the tickets order fragment's presenter has its payment info.
        awaitMain { (payment.screen() as? PaymentTicketsOrderFragment)?.presenter?.getPaymentInfo() != null }
        return payment
    }

    /** A guest fills in the contacts and accepts the terms. */
    private fun fillContacts(payment: PaymentActivity2) {
        payment.findViewById<TextView>(R.id.name_edt).text = "Olena"
        payment.findViewById<TextView>(R.id.email_edt).text = "olena@example.com"
        payment.findViewById<TextView>(R.id.phone_edt).text = "0501234567"
        payment.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
    }

    /** A guest pays by card: the checkout page opens in the web view. */
    private fun payByCard(payment: PaymentActivity2): WebView {
        fillContacts(payment)
        // The buy button is the one in the guest view, since no user is signed in.
        payment.findViewById<View>(R.id.no_authorised_view).findViewById<View>(R.id.buy_btn).performClick()
        awaitMain { payment.screen() is OrderPaymentFragment }
        return payment.findViewById(R.id.web_view)
    }

    /** The checkout page ends on the gate's callback page; the result screen reads the order's status. */
    private fun finishCheckout(payment: PaymentActivity2, web: WebView) {
        // This calls onPageFinished on the web view's own client, as the checkout's final page
        // load would.
        shadowOf(web).webViewClient.onPageFinished(web, server.server.url() + "callback.html")
        // The result screen clears the holder to NoActiveSession once it has read the order.
        awaitMain { payment.screen() is PaymentResultTicketsFragment && SessionHolder.session is NoActiveSession }
    }

    @Test
    fun barExtrasAndImaxGlassesJoinTheOrder() {
        val show = show("1002", "100064")
        val token = reserve(server.server, "100064", intArrayOf(1, 2, 3), intArrayOf(1, 2, 4))
        val payment = startPayment(TicketsWithBarSession.create(token, show, 2, 30000), show)
        val bar = payment.findViewById<RecyclerView>(R.id.rvBarList)
        awaitMain { bar != null && bar.childCount == 4 }
        // The first bar row shows a quantity of 0, its name and its price, counting shown views
        // only.
        assertEquals(listOf("0", "Popcorn, salted, large", "95 UAH"), texts(bar.getChildAt(0), shownOnly = true))

        repeat(2) { bar.getChildAt(0).findViewById<View>(R.id.btnAddBarItem).performClick() }
        // Two popcorns come to 2 × 95 = 190 UAH, and 490 UAH in total leaves 300 UAH for the two
        // tickets.
        assertEquals("490 UAH", payment.findViewById<TextView>(R.id.tv_total_price).text.toString())
        payment.findViewById<View>(R.id.move_to_payment_btn).performClick()
        // The glasses notice is added to android.R.id.content rather than to fragmentContainer.
        awaitMain { payment.supportFragmentManager.findFragmentById(android.R.id.content) is GlassesImaxFragment }
        payment.findViewById<View>(R.id.btnUnderstand).performClick()
        awaitMain { payment.screen() is PaymentTicketsOrderFragment }

        // The gate returns Data as JSON text, in cents: concessions 19000 = 190 UAH and total
        // 49000 = 490 UAH.
        val order = gate(server.server, "paymentmethods", JsonObject(), token)["Data"].asString.let { JsonParser.parseString(it).asJsonObject }
        assertEquals(19000, order["ConcessionsValueCents"].asInt)
        assertEquals(49000, order["TotalValueCents"].asInt)
    }

    @Test
    fun aBarMenuThatFailsToLoadLeavesTheTicketsOrder() {
        val show = show("1001", "100001")
        val token = reserve(server.server, "100001", intArrayOf(1, 2, 3))
        // The seats are held first and the server is stopped after that, so only the bar menu
        // fails to load and the screen moves on to the tickets order.
        server.server.stop()
        val payment = startPayment(TicketsWithBarSession.create(token, show, 1, 30000), show)
        awaitMain { payment.screen() is PaymentTicketsOrderFragment }
    }

    @Test
    fun aRecreatedPaymentScreenKeepsItsTitleTimerAndClient() {
        chooseCinema()
        SessionHolder.setSession(TicketsSession.create(reserve(server.server, "100001", intArrayOf(1, 2, 3)), 30000))
        // A non-null saved state makes setup act like a recreated activity, and startPayment is
        // then called by hand.
        val payment = Robolectric.buildActivity(PaymentActivity2::class.java).setup(Bundle()).get()
        assertEquals(payment.getString(R.string.payment), payment.supportActionBar?.title)
        assertTrue(payment.findViewById<View>(R.id.timer).isShown)
        payment.startPayment()
        awaitMain { payment.screen() is PaymentTicketsOrderFragment }
    }

    @Test
    fun cardPaymentStaysUnpaidAndShowsThePaymentCancelled() {
        val payment = ticketsPayment()
        // The timer shows 7 min 29 s, which is 449 seconds.
        assertEquals("07:29", payment.findViewById<TextView>(R.id.tv_timer).text.toString())
        // the server lists Google Pay, but its stand-in is not ready: its button stays hidden
        assertFalse(payment.findViewById<View>(R.id.no_authorised_view).findViewById<View>(R.id.gPayContainer).isShown)

        // Card checkout loads the server's checkout page, which stays unpaid here and ends in the
        // cancelled dialog.
        val web = payByCard(payment)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.server.url() + "checkout/"))
        finishCheckout(payment, web)
        awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(payment.getString(R.string.payment_cancel), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The timer is hidden once the result is shown.
        assertFalse(payment.findViewById<View>(R.id.timer).isShown)
    }

    @Test
    fun theGateReturningToTheAppsSchemeEndsThePayment() {
        val payment = ticketsPayment()
        val web = payByCard(payment)
        // A return URL in the app's scheme is handled by the app (true) and leads to the result
        // screen.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, webRequest("multiplex://payment")))
        awaitMain { payment.screen() is PaymentResultTicketsFragment && SessionHolder.session is NoActiveSession }
    }

    @Test
    fun paymentWaitsForAValidPhoneAndTheTerms() {
        val payment = ticketsPayment()
        val buy = payment.findViewById<View>(R.id.no_authorised_view).findViewById<View>(R.id.buy_btn)
        fillContacts(payment)
        // A nine-digit number without the leading 0 is refused with a toast.
        payment.findViewById<TextView>(R.id.phone_edt).text = "501234567"
        buy.performClick()
        assertEquals(payment.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast())

        payment.findViewById<TextView>(R.id.phone_edt).text = "0501234567"
        // With the terms unchecked, the info dialog shows and the screen stays on the order, with
        // no order data in the session.
        payment.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = false
        buy.performClick()
        idle()
        assertTrue(payment.supportFragmentManager.findFragmentByTag("infoDialog") != null)
        assertTrue(payment.screen() is PaymentTicketsOrderFragment && SessionHolder.session.data == null)
    }

    @Test
    fun paidOrderShowsItsTicketsWithTheirCalendarEventAndGooglePayPass() {
        val payment = ticketsPayment()
        val web = payByCard(payment)
        // The order is marked paid before the checkout finishes, so the result screen reads a paid
        // status.
        server.server.markPaid(SessionHolder.session.sessionId)
        finishCheckout(payment, web)
        assertTrue(payment.findViewById<View>(R.id.success_view).isShown)

        payment.window.decorView.descendants().single { it.contentDescription == "Save to Google Pay" }.performClick()
        assertTrue(shadowOf(payment).nextStartedActivity.dataString!!.startsWith("https://pay.google.com/gp/v/save/ey"))

        // The calendar permissions are granted up front, so adding the event needs no prompt.
        shadowOf(payment.application).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        payment.findViewById<CheckBox>(R.id.checkbox_view).isChecked = true
        payment.findViewById<View>(R.id.ok_button).performClick()
        awaitMain { shadowOf(payment).peekNextStartedActivity() != null }
        val event = shadowOf(payment).nextStartedActivity.getStringExtra(CalendarContract.Events.DESCRIPTION)
        // Row index 2 and column indexes 3 and 4 appear as row 3 and seats 4 and 5.
        assertEquals("Order number: 570002\nRiverside, зал 1\nРяд 3 , Seat 4\nРяд 3 , Seat 5", event)
    }

    @Test
    fun googlePayReadyOnTheDevicePaysThroughTheGate() {
        // Marks the Google Pay client as ready and gives it payment data to return. The finally
        // block resets it so later tests see it as not ready.
        PaymentsClient.setForTests(true, """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD",""" +
                """"description":"Visa 1111","tokenizationData":{"type":"PAYMENT_GATEWAY","token":"gpay-token-1"}}}""")
        try {
            val payment = ticketsPayment()
            val gPay = payment.findViewById<View>(R.id.no_authorised_view).findViewById<View>(R.id.gPayContainer)
            // The Google Pay button appears only after the client reports that it is ready.
            awaitMain { gPay.isShown }
            fillContacts(payment)
            gPay.findViewById<View>(R.id.gpay_buy_btn).performClick()
            awaitMain { payment.screen() is OrderPaymentFragment }
            assertTrue(shadowOf(payment.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith(server.server.url() + "checkout/"))
        } finally {
            PaymentsClient.setForTests(false, null)
        }
    }

    @Test
    fun theTimerRunsOutIntoThePurchaseTimeout() {
        val payment = ticketsPayment()
        // Advancing the main looper by 451 seconds passes the 449 seconds the timer showed, which
        // starts the timeout screen, finishes the payment and clears the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(451))
        assertEquals(PurchaseTimeoutActivity::class.java.name, shadowOf(payment).nextStartedActivity.component?.className)
        assertTrue(payment.isFinishing)
        assertTrue(SessionHolder.session is NoActiveSession)
    }
}
