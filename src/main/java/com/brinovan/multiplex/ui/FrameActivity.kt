/*
 * Shows the page named by the intent's urlKey extra in a WebView with JavaScript enabled. A
 * loading dialog is shown before the load starts and is dismissed when onPageFinished fires.
 * Errors on the main frame show the error description as a toast and close the screen. If the
 * extra is missing, the screen closes at once.
 */
package com.brinovan.multiplex.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import locale.LocaleHelper
import com.brinovan.multiplex.R.id as ViewIds
import app.extensions.showToast

class FrameActivity : BaseActivity() {


    override fun getLayoutId() = R.layout.frame_activity_layout


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(R.string.back)
        setSupportActionBar(toolbar)

        val webView = findViewById<WebView>(ViewIds.web_view)
        webView.settings.javaScriptEnabled = true
        // Only onPageFinished dismisses this dialog.
        showLoadingDialog(this)

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingDialog()
            }

            // Older error callback: shows the error description as a toast and closes the
            // activity.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                showToast(description)
                finish()
            }

            // On API 23 and later, only errors on the main frame are passed on to the older
            // overload, so a failed image or script does not close the screen.
            @TargetApi(value = Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                if (req.isForMainFrame) onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
            }
        }

        if (intent.hasExtra(urlKey)) {
            // A null extra becomes an empty URL instead of closing the screen.
            webView.loadUrl(intent.getStringExtra(urlKey) ?: "")
        } else {
            finish()
        }

    }


    companion object {
        val urlKey = "URL"
    }
}
