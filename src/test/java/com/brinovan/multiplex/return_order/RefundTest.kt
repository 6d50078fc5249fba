/*
 * Checks ticket refunds from two entry points: the refund button on an order card in My Tickets,
 * and the return-ticket form. emptyOrderStore runs before each test so that orders stored by
 * earlier tests do not reach the lists. refundFirstCard and refundByForm each drive one entry
 * point and leave the wait for the outcome to the test. The test then checks the fragment placed
 * in the activity's content view, the locally stored orders, or the server's feedback.
 */
package com.brinovan.multiplex.return_order

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.orders.repository.OrderRepository
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_orders.boughtHere
import com.brinovan.multiplex.a_orders.emptyOrderStore
import com.brinovan.multiplex.a_orders.openMyTickets
import com.brinovan.multiplex.return_order.return_order_result.OrderSuccessReturnFragment
import com.brinovan.multiplex.return_order.return_order_result.RequestReceivedFragment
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
import org.robolectric.shadows.ShadowAlertDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.idle
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class RefundTest {

    @get:Rule
    val server = CinemaServerRule()

    @Before
    fun newInstall() = emptyOrderStore()

    /**
     * The result screens are fragments placed in android.R.id.content. The cast requires the
     * activity to be an AppCompatActivity.
     */
    private fun resultScreen(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(android.R.id.content)

    /** The refund button of the list's first order, then the confirmation's "yes". */
    private fun refundFirstCard(list: RecyclerView) {
        awaitMain { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.btnReturnTicket).performClick()
        // The confirmation is the latest AlertDialog. idle runs the main-thread work that its
        // positive button queued.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The drawer's "return ticket" form, its first order chosen, sent. */
    private fun refundByForm(): ReturnOrderActivity {
        val form = Robolectric.buildActivity(ReturnOrderActivity::class.java,
            ReturnOrderActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The form is sent only once its spinner lists exactly one order, so the order chosen by
        // default is the one refunded.
        awaitMain { form.findViewById<AppCompatSpinner>(R.id.tickets_spiner).adapter?.count == 1 }
        form.findViewById<View>(R.id.refundConfirmationButton).performClick()
        return form
    }

    @Test
    fun theOrdersRefundButtonRefundsIt() {
        signIn(server.server)
        val list = openMyTickets()
        refundFirstCard(list)
        awaitMain { resultScreen(list.context as Activity) is OrderSuccessReturnFragment }
        // Reads the local store until its only order reaches payment status 3003.
        awaitMain { OrderRepository().getAllOrders().toBlocking().first().single().paymentStatus == 3003 }
    }

    @Test
    fun theReturnTicketFormRefundsAnOrderOnlyOnce() {
        signIn(server.server)
        val list = openMyTickets()
        awaitMain { list.childCount > 0 }
        val form = refundByForm()
        awaitMain { resultScreen(form) is OrderSuccessReturnFragment }
        // The list still shows the order as paid: the server refuses a second refund with its message.
        refundFirstCard(list)
        // The server's refusal is shown as the message of the latest AlertDialog.
        awaitMain { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message == "The order has already been refunded" }
    }

    @Test
    fun aFailedRefundSendsTheRefundForm() {
        boughtHere(99001)   // an order the server has no paid record of
        val form = refundByForm()
        awaitMain { resultScreen(form) is RequestReceivedFragment }
        // Exactly one feedback entry must reach the server, and it must contain 599001. The local
        // purchased order is left with payment status 69.
        assertEquals(1, server.server.feedback.size)
        assertTrue(server.server.feedback[0].toString().contains("599001"))
        assertEquals(69, OrderRepository().getPurchasedOrders().toBlocking().first().single().paymentStatus)
    }
}
