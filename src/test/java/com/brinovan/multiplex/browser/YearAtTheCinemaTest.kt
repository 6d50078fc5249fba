/*
 * Checks that the year-at-the-cinema screen loads its web page with the sign-in cookie saved in
 * the app preferences. The cookie is stored before the activity is built, and the test then reads
 * both the loaded URL and the cookie that the web view's CookieManager holds for that page.
 */
package com.brinovan.multiplex.browser

import android.webkit.CookieManager
import android.webkit.WebView
import app.ui.AppPreferences
import com.brinovan.multiplex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YearAtTheCinemaTest {

    @Test
    fun thePageLoadsWithTheSignedInUsersToken() {
        // The preferences are written before the activity exists, so the screen has to read the
        // cookie when it is created.
        AppPreferences(RuntimeEnvironment.getApplication()).cookies = setOf("token=5f2c9a; Path=/; HttpOnly")
        val activity = Robolectric.buildActivity(YearAtTheCinema::class.java).setup().get()
        val page = "https://friends.cinema.example/stat2019"
        assertEquals(page, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // getCookie returns only name=value pairs; the Path and HttpOnly attributes stay with the
        // cookie but are not part of this string.
        assertEquals("token=5f2c9a", CookieManager.getInstance().getCookie(page))
    }
}
