/*
 * Shows the payment page whose URL is held in the session, either inside this fragment's WebView
 * or by handing it to an external app. onViewCreated picks the path: a URL containing the marker
 * substring fires a VIEW intent and sets a flag so that onResume reports the result on return;
 * otherwise all cookies are removed and the cookie callback configures and loads the WebView. The
 * WebView client watches navigations and finished pages for the callback page or the custom
 * scheme, then asks the host activity's presenter to show the payment result, while the chrome
 * client drives the progress bar. View lookups go through a per-view cache that onDestroyView
 * clears.
 */
package com.brinovan.multiplex.payment_2.payment_process

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.payment_2.PaymentActivity2
import app.database.AppComponent
import app.logging.FileLogger
import app.payment.session.SessionHolder
import app.ui.ToastHelper
import com.brinovan.multiplex.R.id as ViewIds
import java.util.Locale

class OrderPaymentFragment : BaseFragment() {
    /**
     * Filled by findCachedViewById; it must be emptied when the view hierarchy is destroyed, or it
     * would return views from the old layout.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val tag = OrderPaymentFragment::class.java.simpleName

    private val chromeClient = ProgressChromeClient()
    private val webViewClient = PaymentWebViewClient()

    /**
     * Set only after the external app is launched; onResume checks it to report the payment result
     * once the user comes back.
     */
    private var waitingForExternalApp = false

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)



            Log.d(tag, "OnWebViewProgress - $progress")
            (findCachedViewById(ViewIds.progress_bar) as ProgressBar?)?.progress = progress
            // Shows the bar again when a new load starts after an earlier one hid it, e.g.
            // progress 30 arriving after a previous 100.
            if (progress < 100 && findCachedViewById(ViewIds.progress_bar)?.visibility == View.GONE) {
                findCachedViewById(ViewIds.progress_bar)?.visibility = View.VISIBLE
            }

            if (progress == 100) {
                findCachedViewById(ViewIds.progress_bar)?.visibility = View.GONE
            }
        }
    }

    inner class PaymentWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d(tag, "onPageFinished:$url")
            // Leaves room below the page content
            view?.loadUrl(
                "javascript:(function(){ document.body.style.paddingBottom = '200px'})();"
            )
            FileLogger.log(tag, "onPageFinished: $url.")

            // The same callback marker is also checked before navigation in
            // shouldOverrideUrlLoading.
            if (url?.contains("callback.html") == true) {
                FileLogger.log(tag, "onPaymentFinish: $url.")
                finishPayment()
            }
        }

        /**
         * Callback URLs end the payment and cancel the navigation; any other URL goes to the
         * string overload, so both callback paths share the scheme check. On an exception it logs
         * and returns false, letting the WebView load the URL itself.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            try {
                val url = request?.url?.toString()
                if (url?.contains("callback.html") == true) {
                    finishPayment()
                    return true
                }
                return shouldOverrideUrlLoading(view, url)
            } catch (e: Exception) {
                Log.e(tag, e.message ?: "")
            }
            return false
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            try {
                FileLogger.log(tag, "shouldOverrideUrlLoading: $url.")
                val parsed = Uri.parse(url)
                val scheme = parsed?.scheme?.lowercase(Locale.getDefault())
                if (scheme == "multiplex") {
                    FileLogger.log(tag, "onPaymentFinish.")
                    finishPayment()
                    return true
                }
            } catch (e: Exception) {
                Log.e(tag, e.message ?: "")
            }
            return false
        }
    }

    private fun getPaymentUrl(): String? {
        return SessionHolder.session.data
    }

    /**
     * Does nothing if the fragment is detached or hosted by a different activity type.
     */
    private fun finishPayment() {
        (activity as? PaymentActivity2)?.presenter?.showPaymentResult()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPaymentPage(view: WebView) {
        val paymentUrl = getPaymentUrl()
        FileLogger.log(tag, "Start loading page: $paymentUrl")
        if (!paymentUrl.isNullOrEmpty()) {
            view.settings.javaScriptEnabled = true
            view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Pins the WebView to its current pixel size; before layout has run, both values are
            // 0.
            val params = FrameLayout.LayoutParams(view.width, view.height)
            view.layoutParams = params
            view.webViewClient = webViewClient
            view.webChromeClient = chromeClient
            view.loadUrl(paymentUrl)
        } else {
            activity?.let { ToastHelper.showToast(it, "Payment url is Null.") }
            activity?.onBackPressed()
        }
    }

    /**
     * The removal result is ignored, so the page loads whether or not cookies were cleared.
     */
    private fun onCookiesRemoved(b: Boolean) {
        val web = findCachedViewById(ViewIds.web_view) as WebView
        loadPaymentPage(web)
    }

    private fun openPrivat24App() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getPaymentUrl())

        // When no installed activity can open the payment URL, the intent is pointed at the
        // external app's store listing instead.
        if (intent.resolveActivity(requireContext().packageManager) == null) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=ua.privatbank.ap24")
        }

        startActivity(intent)
        waitingForExternalApp = true
    }

    // Caches view lookups by id until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A missing view or id returns null without caching anything, so a later call tries
            // the lookup again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs when the user returns from the external app; the payment result is requested
        // without checking what happened there.
        if (waitingForExternalApp) {
            finishPayment()
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.f_order_payment
    }

    companion object {
        fun create(): OrderPaymentFragment {
            return OrderPaymentFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cookieManager: CookieManager = CookieManager.getInstance()

        val url = getPaymentUrl()
        // Chooses between the external app and the embedded WebView based on a substring of the
        // payment URL.
        if (url != null && url.contains("privat24")) {
            openPrivat24App()
        } else {
            if (findCachedViewById(ViewIds.web_view) != null) {
                // The page loads only inside this asynchronous callback, after earlier cookies are
                // gone; without a WebView in the layout, nothing is loaded.
                cookieManager.removeAllCookies{onCookiesRemoved(it)}
            }
        }

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.payment))


    }

}
