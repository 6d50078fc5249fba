/*
 * Checks a one-time prompt fragment. Showing it once clears its preference flag, so it is not
 * shown again, and a single touch anywhere on it closes it. The help screen is only a host
 * activity to hold the fragment.
 */
package com.brinovan.multiplex.film_selfie.promo

import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import com.brinovan.multiplex.help.HelpOptionsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idle

@RunWith(RobolectricTestRunner::class)
class SomethingNewTest {

    @Test
    fun thePromptIsShownOnceAndATouchClosesIt() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(HelpOptionsActivity::class.java).setup().get()
        val prompt = SomethingNew()
        // The prompt replaces the screen's whole content view and is committed asynchronously, so
        // the idle call below is needed.
        screen.supportFragmentManager.beginTransaction().replace(android.R.id.content, prompt).commit()
        idle()
        // The default of true is returned when the key is missing, so false here means the prompt
        // wrote the flag itself.
        assertFalse(prefs.getBoolean("IS_NEED_SHOW_SOMETHING_NEW_1", true))
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN is enough; no ACTION_UP follows it.
        prompt.requireView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        idle()
        // A null view means the fragment's view was destroyed, so the prompt is gone.
        assertNull(prompt.view)
    }
}
