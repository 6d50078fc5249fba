/*
 * Tests the feedback form reached from the main screen: drawer help item, then the "feedback"
 * subject, then Next. Robolectric does not start activities by itself, so each step is built from
 * the intent the previous one started. The first test fills the form and dismisses the two dialogs
 * that focusing the date opens. It then sends the form, waits for the success dialog and checks
 * the one record the server received. The second test checks the email and required-field errors,
 * and that nothing reaches the server while any field is invalid.
 */
package com.brinovan.multiplex.help

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.databinding.UserCommunicationLayoutBinding
import com.brinovan.multiplex.main.MainActivity
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.idle

@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @get:Rule
    val server = CinemaServerRule()

    /** The drawer's help, the subject "feedback", then the form. */
    private fun feedbackForm(): UserCommunicationActivity {
        chooseCinema()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Picks the drawer row at HELP's ordinal, which relies on the rows keeping the enum's
        // order.
        main.findViewById<RecyclerView>(R.id.rvMenuList).getChildAt(MenuItem.HELP.ordinal).performClick()
        val options = Robolectric.buildActivity(HelpOptionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        options.findViewById<RadioButton>(R.id.radio_button_feedback).performClick()
        options.findViewById<View>(R.id.next_btn).performClick()
        return Robolectric.buildActivity(UserCommunicationActivity::class.java, shadowOf(options).nextStartedActivity).setup().get()
    }

    /**
     * Fills every field the tests do not vary; only the name and the email change between tests.
     */
    private fun UserCommunicationLayoutBinding.fill(name: String, email: String) {
        nameEdt.setText(name)
        phoneEdt.setText("0501234567")
        emailEdt.setText(email)
        filmEdt.setText("The Lighthouse Keeper")
        messageEdt.setText("The sound was too loud.")
    }

    @Test
    fun aFilledFormIsSentAndThanked() {
        val form = feedbackForm()
        assertEquals(form.getString(R.string.feedback), form.supportActionBar?.title)
        form.binding.fill("Olena", "olena.petrenko@example.com")
        // Focusing the date field opens a dialog; the two clicks below confirm it and the dialog
        // it opens next, each time on the latest dialog.
        form.binding.dateEdt.requestFocus()
        idle()
        repeat(2) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_ok).performClick() }
        form.binding.shareButton.performClick()
        awaitMain { form.supportFragmentManager.findFragmentByTag(SuccessfulSendFeedbackDialog.TAG) != null }
        // single() requires exactly one feedback record; its text must hold the subject, the name
        // and the message.
        val sent = server.server.feedback.single().toString()
        assertTrue(sent, sent.contains("Feedback") && sent.contains("Olena") && sent.contains("The sound was too loud."))
    }

    @Test
    fun anEmptyFieldOrABadEmailIsRefused() {
        val form = feedbackForm()
        form.binding.fill("", "olena.petrenko@")
        // Moving focus from email to message validates the email; "olena.petrenko@" has nothing
        // after the @, so it gets email_does_not_exist.
        form.binding.emailEdt.requestFocus()
        form.binding.messageEdt.requestFocus()
        assertEquals(form.getString(R.string.email_does_not_exist), form.binding.emailInput.error)
        form.binding.shareButton.performClick()
        // An empty name is flagged only when sending is tried, not on focus change.
        assertEquals(form.getString(R.string.required_field), form.binding.nameInput.error)
        form.binding.nameEdt.setText("Olena")
        form.binding.shareButton.performClick()
        // Runs the main loop briefly so a request, if one were sent, would reach the server; the
        // email is still invalid, so none may arrive.
        awaitMain(1) { true }
        assertEquals(0, server.server.feedback.size)
    }
}
