/*
 * Loads a fixed web page in a WebView and mirrors the page's load progress onto a progress bar.
 * Before loading, it stores a cookie for the same URL, built from the token in prefs. The WebView
 * is configured before loadUrl, with JavaScript and DOM storage on and file access off. An inner
 * chrome client drives the bar, and the back card closes the activity.
 */
package com.brinovan.multiplex.browser

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R.id as ViewIds
import androidx.appcompat.app.AppCompatDelegate

class YearAtTheCinema : BaseActivity() {

    private val progressClient = ProgressChromeClient()

    override fun getLayoutId(): Int = R.layout.activity_year_at_the_cinema

    override fun onCreate(bundle: Bundle?) {
        super<BaseActivity>.onCreate(bundle)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())
        val cm = CookieManager.getInstance()
        // The cookie is set before loadUrl, so the first request to this exact URL already carries
        // the token.
        cm.setCookie("https://friends.cinema.example/stat2019", "token=${prefs.getToken()}")

        findViewById<WebView>(ViewIds.web_view).apply {
            isFocusable = true
            isFocusableInTouchMode = true

            settings.allowFileAccess = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Attached before loadUrl so progress callbacks from the very first load reach the
            // bar.
            webChromeClient = progressClient
            loadUrl("https://friends.cinema.example/stat2019")
        }

        // The safe call skips wiring when the layout has no btnBack view.
        findViewById<CardView>(ViewIds.btnBack)?.onClick { finish() }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        /**
         * Under 100 the bar's value is updated and a hidden bar is shown again, as when a new
         * navigation follows a finished one. At exactly 100 it is hidden.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            findViewById<ProgressBar>(ViewIds.progress_bar)?.progress = newProgress
            if (newProgress < 100 && findViewById<ProgressBar>(ViewIds.progress_bar)?.visibility == View.GONE) {
                findViewById<ProgressBar>(ViewIds.progress_bar)?.visibility = View.VISIBLE
            }

            if (newProgress == 100) {
                findViewById<ProgressBar>(ViewIds.progress_bar)?.visibility = View.GONE
            }
        }
    }

    companion object

}
