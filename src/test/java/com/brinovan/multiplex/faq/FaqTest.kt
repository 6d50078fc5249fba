package com.brinovan.multiplex.faq

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.Spinner
import app.ui.AppPreferences
import cinemaserver.CinemaServer
import com.brinovan.multiplex.R
import androidx.core.view.children
import com.brinovan.multiplex.return_order.ReturnOrderActivity
import com.brinovan.multiplex.return_order.return_order_result.OrderSuccessReturnFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The sign-in that the SMS code screen does: the server's token cookie is kept and the user marked signed in. */
fun CinemaServer.signIn(phone: String) {
    fun post(path: String, body: String) = (URL(url() + path).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        check(responseCode == 200)
    }
    post("login", """{"login":"$phone"}""")
    val cookie = post("verify", """{"password":"${signInCode(phone)}"}""").getHeaderField("Set-Cookie")
    AppPreferences(RuntimeEnvironment.getApplication()).apply {
        cookies = setOf(cookie)
        setAuthorized(true)
    }
}

@RunWith(RobolectricTestRunner::class)
class FaqTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun theFaqOpensAfterARefundAndDialsItsNumbers() {
        server.server.signIn("380501234567")
        val refund = Robolectric.buildActivity(ReturnOrderActivity::class.java).setup().get()
        awaitMain { refund.findViewById<Spinner>(R.id.tickets_spiner).adapter?.count == 1 }
        refund.findViewById<View>(R.id.refundConfirmationButton).performClick()
        awaitMain { refund.findViewById<View>(R.id.btnRedBorder) != null }
        refund.findViewById<View>(R.id.btnRedBorder).performClick()
        awaitMain { refund.findViewById<WebView>(R.id.web_view) != null }
        val page = refund.findViewById<WebView>(R.id.web_view)
        assertEquals("https://cinema.example/ua/faq#return_orders", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:+380440000011")
        assertEquals(Intent.ACTION_DIAL, shadowOf(refund).nextStartedActivity.action)
        refund.findViewById<ViewGroup>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(refund.supportFragmentManager.findFragmentById(android.R.id.content) is OrderSuccessReturnFragment)
    }
}
