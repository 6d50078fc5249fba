/*
 * Buys a seat with a promo code against the server from CinemaServerRule. The seat plan opens with
 * one seat chosen, the promo field is revealed and filled on that seat's ticket row, and then Buy
 * is pressed. An accepted code leads to PaymentActivity2, where the buyer's details are filled in
 * and the test waits until the held session's data is the server's checkout address for that
 * session. A refused code puts an error on the seat's row.
 */
package app.promo.code

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.session.SessionHolder
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.promo_fragments.openSchemaWithASeat
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {

    /**
     * `server.server.url()` is the base that the checkout address below is built from.
     */
    @get:Rule
    val server = CinemaServerRule()

    /** The seat's promo code is typed in the seat plan and the seat bought. */
    private fun buyWithPromoCode(code: String): SchemaFragment {
        val schema = openSchemaWithASeat("1002", "18:15", "Multiplex North Mall")
        // The promo field only exists after this link is clicked. The ticket list must then show
        // its single row before the code can be typed into it.
        schema.requireView().findViewById<View>(R.id.tv_have_promocode).performClick()
        val seats = schema.requireView().findViewById<RecyclerView>(R.id.tickets)
        awaitMain { seats.childCount == 1 }
        seats.getChildAt(0).findViewById<EditText>(R.id.et_promo_code).setText(code)
        schema.requireView().findViewById<View>(R.id.buy_button).performClick()
        return schema
    }

    @Test
    fun aPromoCodePaysTheOrderThroughTheInstantPayment() {
        // PaymentActivity2 is only recorded as started by the schema's activity, so the test
        // builds it from that intent itself.
        val schema = buyWithPromoCode("MXFRE-0017-2024")
        val screen = shadowOf(schema.requireActivity())
        awaitMain { screen.peekNextStartedActivity()?.component?.className == PaymentActivity2::class.java.name }
        val payment = Robolectric.buildActivity(PaymentActivity2::class.java, screen.nextStartedActivity).setup().get()
        // The Next button becoming visible marks the payment screen as ready for input.
        awaitMain { payment.findViewById<View>(R.id.btn_next)?.visibility == View.VISIBLE }
        payment.findViewById<EditText>(R.id.name_edt).setText("Olena")
        payment.findViewById<EditText>(R.id.phone_edt).setText("0501234567")
        payment.findViewById<EditText>(R.id.email_edt).setText("olena.petrenko@example.com")
        payment.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        payment.findViewById<CheckBox>(R.id.remoteCheckBox).isChecked = true
        payment.findViewById<View>(R.id.btn_next).performClick()
        // The session's data is set asynchronously after Next, so the test waits until it is
        // non-empty before comparing.
        awaitMain { !SessionHolder.session.data.isNullOrEmpty() }
        assertEquals(server.server.url() + "checkout/" + SessionHolder.session.sessionId, SessionHolder.session.data)
    }

    @Test
    fun anUnknownPromoCodeIsRefusedOnItsSeat() {
        // With this code no payment screen is expected. Instead the seat's TextInputLayout gets
        // the `promotional_can_not_be_used` error.
        val schema = buyWithPromoCode("MXFRE-9999-2024")
        val field = schema.requireView().findViewById<RecyclerView>(R.id.tickets).getChildAt(0)
        awaitMain { field.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.ti_promo_code).error != null }
        assertEquals(schema.getString(R.string.promotional_can_not_be_used),
            field.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.ti_promo_code).error.toString())
    }
}
