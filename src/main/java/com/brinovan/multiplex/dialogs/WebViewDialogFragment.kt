/*
 * Shows a URL in a WebView dialog with a toolbar whose navigation button closes it. newInstance
 * stores the URL in the fragment arguments. onCreateView reads it back, loads it with JavaScript
 * enabled and attaches the page and chrome clients. Because the URL is kept in the arguments
 * bundle, it is available again when the fragment is recreated.
 */
package com.brinovan.multiplex.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

internal class WebViewDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AnimationTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title area from the dialog window, in addition to the STYLE_NO_TITLE set in
        // onCreate.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.d_web_view, container, false)
        val webView = root.findViewById<WebView>(ViewIds.web_view_content)
        // Only newInstance sets this argument. A fragment created any other way has no URL and
        // loads the fallback.
        val args = arguments?.getString(KEY_WEB_VIEW)
        webView.loadUrl(args ?: "")
        webView.webViewClient = PageLoadClient()
        webView.webChromeClient = CustomViewChromeClient()
        webView.settings.javaScriptEnabled = true
        val appBar = root.findViewById<View>(ViewIds.appBar)
        appBar.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(this::onNavigationClick)
        return root
    }

    private fun onNavigationClick(view: View?) {
        dismiss()
    }

    private inner class CustomViewChromeClient : WebChromeClient() {
        /**
         * Answers any request to show a custom view, such as full-screen video, by reporting it
         * hidden at once, so the page never shows one.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            callback?.onCustomViewHidden()
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
        }
    }

    /**
     * Each override either calls the WebViewClient default or does nothing, so links open inside
     * this WebView and errors get the default handling.
     */
    private class PageLoadClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView, url: String) {
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

    }

    private val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        private const val KEY_WEB_VIEW = "show_web_view"

        /**
         * Create the dialog through this method; the URL is its only argument.
         */
        fun newInstance(url: String): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            val args = Bundle()
            args.putString(KEY_WEB_VIEW, url)
            fragment.arguments = args
            return fragment
        }
    }

}
