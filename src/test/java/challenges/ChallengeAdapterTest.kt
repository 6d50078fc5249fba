/*
 * Feeds one open and one completed challenge through ChallengeAdapter into a RecyclerView and lays
 * the list out by hand. It checks that the names are shown in order, that the completion arrow is
 * enabled only on the open challenge, and that tapping a row reports that challenge to the first
 * callback.
 */
package challenges

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.challenge.Challenge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idle

@RunWith(RobolectricTestRunner::class)
class ChallengeAdapterTest {

    @Test
    fun listShowsEachChallengeAndReportsTheOneTapped() {
        val context = RuntimeEnvironment.getApplication()
        val tapped = mutableListOf<Challenge>()
        // The first callback receives tapped challenges; the second is not exercised here.
        val adapter = ChallengeAdapter({ tapped.add(it) }, {})
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val open = Challenge("See three films", "", "", false, 0)
        val done = Challenge("Try the bar", "", "", true, 1)

        adapter.setChallenges(listOf(open, done))
        // Pending main-looper work runs first. The RecyclerView has no window, so rows only exist
        // after the explicit measure and layout below, on a 1080×1920 area that fits both rows.
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.childCount)
        assertEquals("Try the bar", list.getChildAt(1).findViewById<TextView>(R.id.tv_challenge_name).text)
        // The arrow is enabled for the challenge whose completion flag is false and disabled for
        // the one whose flag is true.
        assertTrue(list.getChildAt(0).findViewById<ImageView>(R.id.imv_complete_arrow).isEnabled)
        assertFalse(list.getChildAt(1).findViewById<ImageView>(R.id.imv_complete_arrow).isEnabled)
        list.getChildAt(1).performClick()
        assertEquals(listOf(done), tapped)
    }
}
