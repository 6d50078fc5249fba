/*
 * Loads a fixed help page into a WebView and sends any tel: link it follows to the phone dialer
 * instead of loading it. The WebView client is installed before the page load starts. Views found
 * through findCachedView are kept in viewCache until onDestroyView clears it, so a recreated view
 * hierarchy is looked up fresh.
 */
package com.brinovan.multiplex.faq

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import app.callback.Refreshable
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.R.id as ViewIds

class FaqFragment : BaseFragment() {

    // Views already looked up, keyed by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns the cached view, or else looks the id up in the current fragment view. It returns
     * null when there is no view yet or the id is absent, and such misses are not cached.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val view = getView()?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(ViewIds.web_view) as WebView).webViewClient = object : WebViewClient() {
            // Older, string-based overload. It follows the same path as the request-based one
            // below: returning true stops the WebView from loading the tel: address itself, and
            // the current page is then reloaded.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    view.reload()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Request-based overload. Any scheme other than tel: falls through to the default
            // WebView handling.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    view.reload()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        (findCachedView(ViewIds.web_view) as WebView).loadUrl("https://cinema.example/ua/faq#return_orders")
        (findCachedView(ViewIds.web_view) as WebView).settings.javaScriptEnabled = true


        (findCachedView(ViewIds.toolbar) as Toolbar).title = getString(R.string.faq)
        (findCachedView(ViewIds.toolbar) as Toolbar).setNavigationOnClickListener {
            // The hosting activity must implement Refreshable; otherwise this cast throws
            // ClassCastException when the navigation icon is pressed.
            requireActivity().also {
                (it as Refreshable).refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views here keeps the next onViewCreated from reusing views from the
        // destroyed hierarchy.
        clearViews()
    }

    override fun getLayoutId(): Int = R.layout.fragment_faq

    fun clearViews() {
        viewCache.clear()
    }

    companion object Factory {
        fun create() = FaqFragment()
    }
}
