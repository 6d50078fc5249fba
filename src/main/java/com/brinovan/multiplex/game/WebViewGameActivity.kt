/*
 * Hosts an HTML game in a WebView and passes the page's start and game-over calls into the app
 * through a JavaScript bridge. After a run ends, it waits 3.5 seconds and then opens the result
 * screen with the score, expecting a result back. Any return other than a cancel closes this
 * activity. The WebView is looked up once and cached, and the lifecycle callbacks pause, resume
 * and finally clear and destroy it.
 */
package com.brinovan.multiplex.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.game.result.WebViewGameResultActivity
import androidx.appcompat.app.AppCompatDelegate

class WebViewGameActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_webview_game
    /**
     * View lookups by id; a stored null counts as absent for getOrPut, so a failed lookup is
     * retried on the next access.
     */
    val views = mutableMapOf<Int, View?>()
    private val bridge = GameBridge()
    private var gameRunning: Boolean = false
    /**
     * Every access goes through findViewCached, so after the first lookup each caller gets the
     * same WebView instance.
     */
    private val wv: WebView?
        get() = findViewCached(R.id.webView) as WebView?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancel keeps the game open; RESULT_OK or any custom code from the result screen
        // closes it too.
        if ((requestCode == REQ_RESULT) && resultCode != Activity.RESULT_CANCELED) {
            finish()
        }
    }

    private fun WebView.setupWebView() {
        isFocusable = true
        isFocusableInTouchMode = true
        setInitialScale(1)
        with(settings) {
            setAllowFileAccess(true)
            setAllowContentAccess(true)
            javaScriptEnabled = true
            pluginState = WebSettings.PluginState.ON
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setDatabaseEnabled(true)
            setDatabasePath("/data/data/$packageName/databases/")
            setGeolocationEnabled(true)
            setDomStorageEnabled(true)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            setJavaScriptCanOpenWindowsAutomatically(true)
            userAgentString
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Settings and the bridge must be in place before loadUrl, because injected interfaces
        // only become visible to the page on the next load.
        wv?.setupWebView()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())
        wv?.addJavascriptInterface(bridge, bridge.name)
        wv?.loadUrl("https://cinema-app.example/game/static/RUNpixieRUN.html")
    }

    override fun onDestroy() {
        wv!!.clearHistory()
        wv!!.clearCache(true)
        wv!!.clearFormData()
        wv!!.clearMatches()
        wv!!.clearSslPreferences()
        wv!!.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one.
        wv!!.pauseTimers()
        wv!!.isSoundEffectsEnabled = false
        wv!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        wv!!.resumeTimers()
        wv!!.isSoundEffectsEnabled = true
        wv!!.onResume()
    }

    inner class GameBridge {
        /**
         * The page reaches the bridge under this name, for example window.Android.gameover(score).
         */
        val name: String = "Android"
        /**
         * JavascriptInterface methods are called on a WebView background thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun gamestart() {
            gameRunning = true
        }

        @JavascriptInterface
        fun gameover(score: Int) {
            // The flag lets a run report its end only once; a gameover without a preceding
            // gamestart, or a second gameover, does nothing.
            if (gameRunning) {
                gameRunning = false
                Handler().postDelayed({ openResultScreen(score) }, 3500)
            }
        }

        /**
         * The request code lets onActivityResult recognise the return from this screen.
         */
        private fun openResultScreen(score: Int) =
                startActivityForResult(WebViewGameResultActivity.createIntent(this@WebViewGameActivity, score),
                        REQ_RESULT)
    }

    fun findViewCached(id: Int): View? =
        views.getOrPut(id) { findViewById(id) }

    companion object {
        // request code of the result screen
        private const val REQ_RESULT = 666
    }
}
