/*
 * Checks the promo screen that can appear between choosing a seat and paying. openSchemaWithASeat
 * is a top-level helper that walks from a film's page, through its sessions, to the seat plan, and
 * selects a seat there. answerThePromo presses buy, builds the PromoActivity that the plan asked
 * for, presses one of its buttons, and returns its result code to the plan. The plan's reaction is
 * the outcome: it goes on to PaymentActivity2 or it finishes. The last test starts the promo from
 * an intent alone and checks only the result code of each button.
 */
package com.brinovan.multiplex.promo_fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.SchemaActivity
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.payment_2.PaymentActivity2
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
import testing.chooseCinema
import testing.descendants

/** A film's page, its sessions, tomorrow's session at [time] in [cinema], and one free seat chosen in its plan. */
fun openSchemaWithASeat(filmId: String, time: String, cinema: String = "Multiplex Riverside"): SchemaFragment {
    // A saved cinema is set up before the film and session screens are built, because they are
    // opened for it.
    chooseCinema()
    val film = Robolectric.buildActivity(FilmDetailActivity::class.java, Intent().putExtra("KEY_FILM_ID", filmId)).setup().get()
    awaitMain { film.findViewById<TextView>(R.id.film_title)?.text?.isNotEmpty() == true }
    film.findViewById<View>(R.id.btnFilmDetailsActionButton).performClick()
    val sessions = Robolectric.buildActivity(SessionsActivity::class.java, shadowOf(film).nextStartedActivity).setup().get()
    awaitMain { sessions.findViewById<ViewPager>(R.id.sessions_pager)?.childCount ?: 0 > 1 }
    // The pager's second child is the page for tomorrow.
    val tomorrow = sessions.findViewById<ViewPager>(R.id.sessions_pager).getChildAt(1)
    // single() requires exactly one text view on that page to name the cinema.
    val cinemaHeader = tomorrow.descendants().filter { it is TextView && it.text == cinema }.single()
    // The filter keeps the header and every matching time text, in view order. dropWhile discards
    // what comes before the header, so index 1 is the first matching time after it. For example,
    // [20:30 elsewhere, header, 20:30] becomes [header, 20:30], and [1] is that cinema's 20:30.
    // The click goes to the time's parent, which is the session cell.
    tomorrow.descendants().filter { it is TextView && (it.text == time || it === cinemaHeader) }.dropWhile { it !== cinemaHeader }[1]
        .let { it.parent as View }.performClick()
    val schema = Robolectric.buildActivity(SchemaActivity::class.java, shadowOf(sessions).nextStartedActivity).setup().get()
    val fragment = schema.supportFragmentManager.findFragmentById(R.id.contentFrame) as SchemaFragment
    // The seat plan loads asynchronously, so the wait lasts until its live data holds a value.
    awaitMain { fragment.viewModel.schemaLiveData.value != null }
    // Takes the first seat of the first row of the first area. Each !! fails the test if that part
    // of the layout is missing.
    val seat = fragment.viewModel.schemaLiveData.value!!.seatLayoutData!!.areas!!.first().rows!!.first().seats!!.first()
    fragment.viewModel.onSeatSelected(seat)
    return fragment
}

@RunWith(RobolectricTestRunner::class)
class PromoTest {

    @get:Rule
    val server = CinemaServerRule()

    /** A seat of a chill-out session is bought: the promo shows, and its [button] is pressed; the seat plan gets its answer. */
    private fun answerThePromo(button: Int): SchemaFragment {
        // 1004 at 20:30 is the chill-out session the promo is expected for.
        val schema = openSchemaWithASeat("1004", "20:30")
        schema.requireView().findViewById<View>(R.id.buy_button).performClick()
        val screen = shadowOf(schema.requireActivity())
        // Buying can start other screens, so the wait checks that the pending request's class is
        // PromoActivity.
        awaitMain { screen.peekNextStartedActivityForResult()?.intent?.component?.className == PromoActivity::class.java.name }
        val request = screen.nextStartedActivityForResult
        val promo = Robolectric.buildActivity(PromoActivity::class.java, request.intent).setup().get()
        promo.findViewById<View>(button).performClick()
        assertTrue(promo.isFinishing)
        // The promo's own result code is delivered to the plan, so the plan reacts as it would to
        // a real answer.
        screen.receiveResult(request.intent, shadowOf(promo).resultCode, null)
        return schema
    }

    @Test
    fun theChillOutPromosOkGoesOnToTheReservation() {
        // Pressing btnNext must lead the plan on to start PaymentActivity2.
        val screen = shadowOf(answerThePromo(R.id.btnNext).requireActivity())
        awaitMain { screen.peekNextStartedActivity()?.component?.className == PaymentActivity2::class.java.name }
    }

    @Test
    fun theChillOutPromosCancelLeavesTheSeatPlan() {
        // Pressing btnAnother must finish the seat plan's activity.
        assertTrue(answerThePromo(R.id.btnAnother).requireActivity().isFinishing)
    }

    @Test
    fun theSessionBegunPromoStartedByIntentAnswersItsButtons() {
        // Builds a new promo on each call, so each button is checked on its own instance.
        fun answer(button: Int): Int {
            val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java).putExtra("KEY_ARG_PROMO_TYPE", 224)
            val promo = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
            promo.findViewById<View>(button).performClick()
            assertTrue(promo.isFinishing)
            return shadowOf(promo).resultCode
        }
        assertEquals(Activity.RESULT_OK, answer(R.id.btnNext))
        assertEquals(Activity.RESULT_CANCELED, answer(R.id.btnAnother))
    }
}
