/*
 * Checks how FrameActivity reacts to WebView load errors. An error for the page itself must close
 * the screen, while an error for an image leaves it open. The test calls the installed
 * WebViewClient directly, with requests built by webRequest and one shared error.
 */
package com.brinovan.multiplex.ui

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brinovan.multiplex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.webRequest

@RunWith(RobolectricTestRunner::class)
class FrameActivityTest {

    private val page = "https://cinema.example/kids-club?nocity=1"

    /**
     * Both calls share one host-lookup error, so the only difference between them is the request.
     */
    private val unreachable = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    @Test
    fun aPageThatFailsClosesButAFailedImageLeavesItOpen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FrameActivity::class.java).putExtra(FrameActivity.urlKey, page)
        val frame = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        val web = frame.findViewById<WebView>(R.id.web_view)
        // The page from the intent extra must be the URL the WebView loaded.
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // mainFrame = false marks the image as a subresource. The page request below uses the
        // helper's default.
        shadowOf(web).webViewClient.onReceivedError(web, webRequest("https://cinema.example/banner.png", mainFrame = false), unreachable)
        assertFalse(frame.isFinishing)
        shadowOf(web).webViewClient.onReceivedError(web, webRequest(page), unreachable)
        assertTrue(frame.isFinishing)
    }
}
