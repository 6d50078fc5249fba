/*
 * Robolectric tests of the challenge screen against the local cinema server rule. The first test
 * opens the list in a recreated activity, opens a challenge's page, then shares it and completes
 * it. The second test stops the server before the screen starts and expects the preview fragment
 * in the challenge container instead of a list.
 */
package com.brinovan.multiplex.challenge

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPreferences
import com.brinovan.multiplex.R
import com.brinovan.multiplex.challenge.challenge_preview.ChallengePreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.idle

@RunWith(RobolectricTestRunner::class)
class ChallengeTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun theListOpensAChallengesPageWhichSharesAndCompletesIt() {
        val activity = Robolectric.buildActivity(ChallengeActivity::class.java).setup().recreate().get()   // rotated: a new activity, the same view model
        // The list is filled asynchronously, so the test waits until all three rows are laid out
        // before it clicks the second one.
        awaitMain { activity.findViewById<RecyclerView>(R.id.rv_challenges_list)?.childCount == 3 }
        activity.findViewById<RecyclerView>(R.id.rv_challenges_list).getChildAt(1).performClick()
        // The pager becomes visible only after the click has opened the details, and the action
        // bar then carries that challenge's title.
        awaitMain { activity.findViewById<View>(R.id.viewPager)?.visibility == View.VISIBLE }
        assertEquals("Film fan", activity.supportActionBar?.title)
        // The pager's first child is a RecyclerView of pages, and its child at index 1 is the page
        // of the row that was clicked.
        val page = (activity.findViewById<ViewGroup>(R.id.viewPager).getChildAt(0) as RecyclerView).getChildAt(1)

        page.findViewById<View>(R.id.btn_share).performClick()
        // Sharing starts a chooser intent rather than a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivityForResult.intent.action)

        page.findViewById<View>(R.id.btn_complete).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Completing needs a confirmation dialog, and idle runs the main-looper work posted after
        // the positive button before the checks.
        idle()
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_complete).visibility)
        // The completion is stored in preferences under the challenge's title, so the set holds
        // exactly that one title.
        assertEquals(setOf("Film fan"), AppPreferences(activity).completedChallenges)
    }

    @Test
    fun noChallengesShowTheirPreview() {
        // With the server stopped the challenges cannot load, and the screen falls back to its
        // preview fragment.
        server.server.stop()
        val activity = Robolectric.buildActivity(ChallengeActivity::class.java).setup().get()
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.challengeContainer) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.challengeContainer) is ChallengePreviewFragment)
    }
}
