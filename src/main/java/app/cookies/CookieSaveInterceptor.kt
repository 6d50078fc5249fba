/*
 * Runs the request first. When the response has any Set-Cookie headers, merges them with the
 * stored cookies through PhoneValidator.mergeCookies and saves the result to preferences.
 */
package app.cookies

import app.ui.AppPreferences
import app.ui.PhoneValidator
import okhttp3.Interceptor
import okhttp3.Response

class CookieSaveInterceptor(private val prefs: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.headers("Set-Cookie").isNotEmpty())
            prefs.setCookies(PhoneValidator.mergeCookies(HashSet(originalResponse.headers("Set-Cookie")), prefs.getCookies()))

        return originalResponse
    }
}
