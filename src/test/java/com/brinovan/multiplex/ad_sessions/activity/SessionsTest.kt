/*
 * Follows a film from its details screen to its sessions screen and then to the seat plan of one
 * session. The details button says "Sessions" only once the film's data has loaded. The sessions
 * screen shows format chips and an info dialog, and lists cinemas with the chosen one first.
 * Tapping a time starts the schema screen and leaves the chosen session in the activity's buffer
 * manager.
 */
package com.brinovan.multiplex.ad_sessions.activity

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.ui.SessionItemView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.SchemaActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.descendants
import testing.idle
import testing.texts

@RunWith(RobolectricTestRunner::class)
class SessionsTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun aFilmPlayingHereListsItsSessionsByCinemaAndFormatAndATimeOpensTheSchema() {
        chooseCinema()
        // With comingSoonFilm false, the details screen treats the film as playing, so its action
        // button leads to sessions.
        val intent = FilmDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1002", "Orbit of Ice", comingSoonFilm = false)
        val detail = Robolectric.buildActivity(FilmDetailActivity::class.java, intent).setup().get()
        val button = detail.findViewById<Button>(R.id.btnFilmDetailsActionButton)
        awaitMain { button.text == "Sessions" }
        button.performClick()

        // The sessions screen is built from the intent that the details button started.
        val activity = Robolectric.buildActivity(SessionsActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        // Session rows are added after loading, so the wait is for the first SessionItemView
        // anywhere in the view tree.
        awaitMain { root.descendants().any { it is SessionItemView } }
        val types = activity.findViewById<RecyclerView>(R.id.rv_session_types)
        // Only visible chips count, in screen order; the trailing Info chip has no text and so is
        // not in this list.
        assertEquals(listOf("All", "2D", "3D", "IMAX"), texts(types, shownOnly = true))
        types.getChildAt(types.childCount - 1).performClick()                  // the Info chip
        idle()
        val info = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<RecyclerView>(R.id.rv_attr_info)
        // Every adapter item has to be laid out before the dialog is dismissed.
        awaitMain { info.childCount == info.adapter!!.itemCount && info.childCount > 0 }
        ShadowDialog.getLatestDialog().dismiss()
        // The chosen cinema first; "Orbit of Ice" is shown in 3D and IMAX at Riverside, in 2D elsewhere
        val allFormats = texts(root, shownOnly = true)
        // Only the first three texts that start with "Multiplex" are compared, so other texts and
        // any later cinema entries do not affect the check.
        assertEquals(listOf("Multiplex Riverside", "Multiplex Green Park", "Multiplex North Mall"),
            allFormats.filter { it.startsWith("Multiplex") }.take(3))
        // A session row shows several formats as one text, joined with a newline.
        assertTrue(allFormats.contains("3D\nIMAX"))

        val lastTime = root.descendants().filterIsInstance<SessionItemView>()
            .first { it.findViewById<TextView>(R.id.time).text == "21:50" }
        // The tap goes to the row's inner container view, not to the row itself.
        lastTime.findViewById<View>(R.id.container).performClick()
        assertEquals(SchemaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The buffer manager is the activity's own field, so these checks read the selection that
        // is handed on to the schema screen.
        assertEquals("0000000011", activity.bufferManager.title)
        // Only the end of showTime is compared, because the date part comes from the server.
        assertTrue(activity.bufferManager.selectedSession!!.showTime.endsWith("21:50:00"))
    }
}
