/*
 * Tests the web game screen and its result screen. playRound loads WebViewGameActivity and checks
 * the page URL. It then takes the JavaScript interface registered as "Android" and calls gamestart
 * and gameover on it directly, as the page's script would. Next it moves the main looper's clock
 * forward so the delayed start of the result screen runs, and it returns that screen's intent.
 * Each test builds WebViewGameResultActivity from this intent. One test checks sharing and playing
 * again. The other checks that a result can be published only under a name of three or more
 * letters, and that the leaderboard follows.
 */
package com.brinovan.multiplex.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.game.result.WebViewGameResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.CinemaServerRule
import testing.awaitMain
import testing.idle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewGameTest {

    @get:Rule
    val server = CinemaServerRule()

    /** The game's page plays a round and ends it with [score], as its script calls the app; the result screen opens. */
    private fun playRound(score: Int): Pair<WebViewGameActivity, Intent> {
        val game = Robolectric.buildActivity(WebViewGameActivity::class.java).setup().get()
        val page = shadowOf(game.findViewById<WebView>(R.id.webView))
        // The page loads from a fixed static URL, not from the test server.
        assertEquals("https://cinema-app.example/game/static/RUNpixieRUN.html", page.lastLoadedUrl)
        val bridge = page.getJavascriptInterface("Android") as WebViewGameActivity.GameBridge
        bridge.gamestart()
        bridge.gameover(score)
        // Advancing 3.5 s runs every task posted up to then, including the delayed start of the
        // result screen; with a shorter advance the next line would find nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        // The result screen is started for a result, so the game receives its result code when
        // that screen closes.
        return game to shadowOf(game).nextStartedActivityForResult.intent
    }

    @Test
    fun theGamesEndShowsTheScoreToShareOrPlayAgain() {
        val (game, intent) = playRound(42)
        val result = Robolectric.buildActivity(WebViewGameResultActivity::class.java, intent).setup().get()
        // The score passed to gameover, 42, appears as the text "42".
        assertEquals("42", result.findViewById<TextView>(R.id.tv_user_score).text.toString())
        result.findViewById<TextView>(R.id.tv_share).performClick()
        // Sharing opens a system chooser rather than a particular app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).nextStartedActivityForResult.intent.action)
        result.findViewById<TextView>(R.id.tv_play_again).performClick()
        assertTrue(result.isFinishing)
        // Play again finishes the result screen with RESULT_CANCELED while the game stays open,
        // ready for another round.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(result).resultCode)
        assertTrue(!game.isFinishing)
    }

    @Test
    fun aResultIsPublishedUnderANameOfThreeLettersOrMoreAndTheTableShown() {
        val result = Robolectric.buildActivity(WebViewGameResultActivity::class.java, playRound(42).second).setup().get()
        result.findViewById<TextView>(R.id.btn_main).performClick()
        // Lets the dialog fragment's transaction commit, so it can be found by its tag.
        idle()
        val dialog = result.supportFragmentManager.findFragmentByTag("PublishResultDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_name).setText("Al")
        dialog.findViewById<TextView>(R.id.btn_publish).performClick()
        // A two-letter name is refused with the min_length_three toast and nothing is published.
        assertEquals(result.getString(R.string.min_length_three), ShadowToast.getTextOfLatestToast())

        dialog.findViewById<EditText>(R.id.et_name).setText("Alex")
        dialog.findViewById<TextView>(R.id.btn_publish).performClick()
        // After a valid name is published, the table is loaded from the server and shows three
        // rows; the champion heading names "Comet".
        awaitMain { result.findViewById<RecyclerView>(R.id.rv_users)?.childCount == 3 }
        assertEquals("Comet", result.findViewById<TextView>(R.id.tv_champion_name).text.toString())
        val row = result.findViewById<RecyclerView>(R.id.rv_users).getChildAt(0)
        assertEquals("Alex", row.findViewById<TextView>(R.id.tv_player_name).text.toString())
        // The first row is the player's own new entry, marked by the selected state of its
        // background.
        assertTrue(row.findViewById<View>(R.id.bg_container).isSelected)
    }
}
