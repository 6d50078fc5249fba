/*
 * Follows a refund through to the FAQ page and back. A signed-in user confirms the refund of their
 * single ticket, then opens the FAQ from the result. The FAQ is a web view on the return-orders
 * anchor, where a tel: link starts the dialer. The toolbar's back button returns to the refund
 * success fragment.
 */
package com.brinovan.multiplex.faq

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.Spinner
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
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.awaitMain
import testing.idle
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class FaqTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun theFaqOpensAfterARefundAndDialsItsNumbers() {
        signIn(server.server)
        val refund = Robolectric.buildActivity(ReturnOrderActivity::class.java).setup().get()
        // The refund can be confirmed only after the spinner has loaded the user's one ticket.
        awaitMain { refund.findViewById<Spinner>(R.id.tickets_spiner).adapter?.count == 1 }
        refund.findViewById<View>(R.id.refundConfirmationButton).performClick()
        // The red-bordered button exists only in the result that appears after confirming.
        awaitMain { refund.findViewById<View>(R.id.btnRedBorder) != null }
        refund.findViewById<View>(R.id.btnRedBorder).performClick()
        awaitMain { refund.findViewById<WebView>(R.id.web_view) != null }
        val page = refund.findViewById<WebView>(R.id.web_view)
        assertEquals("https://cinema.example/ua/faq#return_orders", shadowOf(page).lastLoadedUrl)
        // The tel: link is passed straight to the web view client, as if the page had been tapped,
        // so no page content is needed.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:+380440000011")
        assertEquals(Intent.ACTION_DIAL, shadowOf(refund).nextStartedActivity.action)
        // The toolbar's navigation button is found as its only ImageButton child.
        refund.findViewById<ViewGroup>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        idle()
        assertTrue(refund.supportFragmentManager.findFragmentById(android.R.id.content) is OrderSuccessReturnFragment)
    }
}
