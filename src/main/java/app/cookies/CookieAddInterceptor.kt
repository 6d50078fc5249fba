/*
 * Adds each stored cookie that contains "token" as its own Cookie request header, but only while
 * preferences report the user as authorized. Otherwise the request passes through unchanged.
 */
package app.cookies

import app.ui.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class CookieAddInterceptor(private val prefs: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val cookies = prefs.getCookies()
        val authorized = prefs.isAuthorized()
        for (cookie in cookies) {
            if (cookie.contains("token") && authorized) {
                builder.addHeader("Cookie", cookie)
            }
        }
        return chain.proceed(builder.build())
    }
}
