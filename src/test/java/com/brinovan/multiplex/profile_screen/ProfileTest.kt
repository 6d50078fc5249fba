/*
 * Robolectric tests of the signed-in profile screens, each run against the cinema server that
 * CinemaServerRule provides. A test signs in, opens a screen with Robolectric.buildActivity, types
 * into and clicks its views and dialogs, and then waits with awaitMain until the main thread shows
 * the outcome, since the server's answers arrive later. Outcomes are checked on both sides: in the
 * app's views and AppPreferences, and in the user record the server keeps under a phone number.
 */
package com.brinovan.multiplex.profile_screen

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AppPreferences
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.brinovan.multiplex.R
import com.brinovan.multiplex.activation.ActivationActivity
import com.brinovan.multiplex.profile_screen.user_info.UserInfoActivity
import com.brinovan.multiplex.ui.NewEmailActivity
import com.brinovan.multiplex.ui.NewPhoneActivity
import com.brinovan.multiplex.views.BlockEditText
import com.brinovan.multiplex.views.TextViewWithUnderLine
import java.net.ServerSocket
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.follow
import testing.idle
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val server = CinemaServerRule()

    /**
     * Key of the signed-in user's record on the server, which the tests read back with
     * server.server.user(phone).
     */
    private val phone = "380501234567"

    private fun openProfile(): ProfileActivity {
        signIn(server.server)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Waiting for the server's point count first means the loyalty level is checked only after
        // the user data has been shown.
        awaitMain { profile.findViewById<TextView>(R.id.points_view)?.text?.toString() == "1340" }
        assertEquals("2 - й", profile.findViewById<TextView>(R.id.loyalty_level).text.toString())
        return profile
    }

    @Test
    fun userInfoEditsAreSaved() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.profile_view).performClick()
        val info = follow(profile, UserInfoActivity::class.java)
        awaitMain { info.findViewById<TextViewWithUnderLine>(R.id.employment_type_tw).text == "Employed" }
        info.findViewById<TextView>(R.id.name_edt).text = "Olha"
        info.findViewById<View>(R.id.employment_type_tw).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)   // Student
        info.findViewById<View>(R.id.family_status_tw).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)   // Single
        info.findViewById<View>(R.id.date_tw).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()   // today
        // idle() lets queued main-thread work run, so the picked date is shown before the next
        // step.
        idle()
        info.findViewById<View>(R.id.add_parent).performClick()                 // a family member
        info.findViewById<TextView>(R.id.parent_name_edt).text = "Ivan"
        info.findViewById<View>(R.id.parent_status).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)      // father
        info.findViewById<View>(R.id.parent_date).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        info.findViewById<View>(R.id.save_new_parent_btn).performClick()
        val member = info.findViewById<ViewGroup>(R.id.family_members_container).getChildAt(0)
        assertEquals(listOf("Ivan", "Father"), listOf(R.id.parent_name, R.id.parent_status).map { member.findViewById<TextView>(it).text.toString() })
        info.findViewById<View>(R.id.save_btn).performClick()
        // Saved, then read back into the app's user.
        awaitMain { AppPreferences(info).getUserInfo().personal.name == "Olha" }
        val personal = server.server.user(phone).getAsJsonObject("personal")
        assertEquals("Olha", personal.get("name").asString)
        // Item 0 of each list, Student and Single, is expected on the server as 1, one above its
        // index.
        assertEquals(1, personal.get("social_status").asInt)
        assertEquals(1, personal.get("family_status").asInt)
        // Only the first ten characters, the yyyy-MM-dd date, are compared, so anything stored
        // after the date is ignored.
        assertEquals(LocalDate.now().toString(), personal.get("birthday").asString.take(10))
        // single() fails on zero or several entries, so exactly one family member must have been
        // saved.
        assertEquals("Ivan", server.server.user(phone).getAsJsonArray("family").single().asJsonObject.get("name").asString)
    }

    @Test
    fun theNewPhoneIsConfirmedByItsCode() {
        signIn(server.server)
        val newPhone = Robolectric.buildActivity(NewPhoneActivity::class.java).setup().get()
        // The local number is expected on the server with 38 in front: 0679876543 becomes
        // 380679876543, the key read at the end.
        newPhone.findViewById<MaskedEditText>(R.id.phone_edt).setText("0679876543")
        newPhone.findViewById<View>(R.id.send_code_btn).performClick()
        awaitMain { shadowOf(newPhone).peekNextStartedActivityForResult() != null }
        val code = follow(newPhone, ActivationActivity::class.java)
        code.findViewById<BlockEditText>(R.id.activation_code_view).setText("0000")
        awaitMain { ShadowToast.getTextOfLatestToast() == code.getString(R.string.wrong_code) }
        // ServerSocket(0) takes a free port and use closes it at once, so nothing listens there
        // and the next code check cannot connect, which must give the general error, not
        // wrong_code.
        System.setProperty("multiplex.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")   // no answer
        code.findViewById<BlockEditText>(R.id.activation_code_view).setText("1234")
        awaitMain { ShadowToast.getTextOfLatestToast() == code.getString(R.string.error) }
        // The working server is restored before the right code is typed.
        System.setProperty("multiplex.server", server.server.url())
        code.findViewById<BlockEditText>(R.id.activation_code_view).setText(server.server.phoneChangeCode("380679876543"))
        awaitMain { code.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(code).resultCode)
        assertEquals("380679876543", server.server.user("380679876543").get("phone").asString)
    }

    @Test
    fun theNewEmailGoesToTheServer() {
        signIn(server.server)
        val newEmail = Robolectric.buildActivity(NewEmailActivity::class.java).setup().get()
        newEmail.findViewById<TextView>(R.id.email_edt).text = "olena@example.org"
        newEmail.findViewById<View>(R.id.send_code_btn).performClick()
        // No code is asked for here; the screen closing is the sign that the address was sent,
        // which the stored record then confirms.
        awaitMain { newEmail.isFinishing }
        assertEquals("olena@example.org", server.server.user(phone).get("email").asString)
    }

    @Test
    fun logOutClearsTheTokenAndShowsSignIn() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.exit_btn).performClick()
        // Signing out swaps the profile content for the signed-out fragment within the same
        // activity.
        awaitMain { profile.supportFragmentManager.findFragmentById(R.id.contentFrame) is NoAuthorizedUserProfileFragment }
        assertEquals("", AppPreferences(profile).getToken())
        assertFalse(AppPreferences(profile).isAuthorized())
    }
}
