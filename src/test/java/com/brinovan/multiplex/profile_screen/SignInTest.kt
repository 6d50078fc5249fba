/*
 * Robolectric tests of signing in by phone and SMS code from the signed-out profile, against the
 * server that CinemaServerRule provides. Robolectric only records activities started for result,
 * so the tests build the code screen from the captured intent and hand its result back to the
 * profile themselves.
 */
package com.brinovan.multiplex.profile_screen

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import app.auth.SmsCodeView
import app.ui.AppPreferences
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.brinovan.multiplex.R
import com.brinovan.multiplex.activation.ActivationActivity
import com.brinovan.multiplex.activation.f_activation.ActivationFragment
import com.brinovan.multiplex.views.BlockEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.CinemaServerRule
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val server = CinemaServerRule()

    /** The signed-out profile (getuserdata answers 401) with [phone] typed and the rules accepted. */
    private fun typePhone(phone: String): ProfileActivity {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        awaitMain { profile.supportFragmentManager.findFragmentById(R.id.contentFrame) is NoAuthorizedUserProfileFragment }
        profile.findViewById<MaskedEditText>(R.id.phone_edt).setText(phone)
        profile.findViewById<CheckBox>(R.id.checkbox_rule).isChecked = true
        return profile
    }

    @Test
    fun thePrintedCodeSignsTheUserIn() {
        // 0501234567 is expected to become 380501234567, the key the code is issued under, and to
        // be stored as +380501234567.
        val profile = typePhone("0501234567")
        profile.findViewById<TextView>(R.id.next_btn).performClick()
        awaitMain { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val started = shadowOf(profile).nextStartedActivityForResult
        val activation = Robolectric.buildActivity(ActivationActivity::class.java, started.intent).setup().get()
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<index>, so this finds
        // the first page, the code entry.
        val page = activation.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:0") as ActivationFragment
        var signedInWhenProgressHid: Boolean? = null
        // Kotlin delegation passes every SmsCodeView call on to the page; only showProgress is
        // wrapped, to record whether the screen was already finishing when the progress was
        // hidden.
        page.presenter.attach(object : SmsCodeView by page {
            override fun showProgress(show: Boolean) {
                if (!show) signedInWhenProgressHid = activation.isFinishing
                page.showProgress(show)
            }
        })
        activation.findViewById<BlockEditText>(R.id.activation_code_view).setText(server.server.signInCode("380501234567"))
        awaitMain { activation.isFinishing && signedInWhenProgressHid != null }
        assertEquals(true, signedInWhenProgressHid)   // the progress stays until the user's data is in
        assertEquals(Activity.RESULT_OK, shadowOf(activation).resultCode)
        // Robolectric does not deliver results itself, so the code screen's RESULT_OK is handed to
        // the profile here.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null)
        // The user's data, saved by the code screen, is read back into the loyalty card.
        awaitMain { profile.findViewById<TextView>(R.id.points_view)?.text?.toString() == "1340" }
        assertEquals("Olena", AppPreferences(profile).getUserInfo().personal.name)
        assertEquals("+380501234567", server.server.user("380501234567").get("phone").asString)
    }

    @Test
    fun anInvalidPhoneIsCaughtBeforeTheServerIsAsked() {
        // Nine digits are too few, so Next stays disabled.
        val profile = typePhone("501234567")
        assertFalse(profile.findViewById<TextView>(R.id.next_btn).isEnabled)
        // performClick calls the listener even on a disabled view, so the click handler must
        // refuse the number too.
        profile.findViewById<TextView>(R.id.next_btn).performClick()
        assertEquals(profile.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast())
        // Had the number been sent, its key would be 38 followed by the nine digits; no code
        // exists for it.
        assertNull(server.server.signInCode("38501234567"))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val intent = ActivationActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "")
        val activation = Robolectric.buildActivity(ActivationActivity::class.java, intent).setup().get()
        activation.findViewById<BlockEditText>(R.id.activation_code_view).setText("0000")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activation.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast())
        assertFalse(activation.isFinishing)
        // A refused code is cleared from the field for a new try.
        assertEquals("", activation.findViewById<BlockEditText>(R.id.activation_code_view).text.toString())
    }
}
