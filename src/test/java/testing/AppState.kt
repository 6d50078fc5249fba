package testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import app.ui.AppPreferences
import cinemaserver.CinemaServer
import com.brinovan.multiplex.network.models.info.Location
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A POST of JSON to the cinema's services, with the sign-in cookie if given; the answer and its Set-Cookie. */
fun post(server: CinemaServer, path: String, body: JsonObject, cookie: String? = null): Pair<JsonObject, String?> {
    val connection = URL(server.url() + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    cookie?.let { connection.setRequestProperty("Cookie", it) }
    connection.outputStream.use { it.write(body.toString().toByteArray()) }
    // getInputStream throws on an error status, so a failed call fails the test instead of parsing
    // an error body.
    return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject to connection.getHeaderField("Set-Cookie")
}

/** Signs [phone] in with the code the server printed, as the code screen leaves it: the server's token cookie kept, the
 *  user authorized; the cookie. */
fun signIn(server: CinemaServer, phone: String = "380501234567"): String {
    // The login call makes the server issue the code that signInCode then reads for this phone.
    post(server, "login", JsonObject().apply { addProperty("login", phone) })
    // The sign-in cookie comes with verify's answer, and !! fails at once if the server sets none.
    val cookie = post(server, "verify", JsonObject().apply { addProperty("password", server.signInCode(phone)) }).second!!
    // It is stored as the app stores it after the code screen, so the app's later requests go out
    // signed in.
    AppPreferences(RuntimeEnvironment.getApplication()).apply { setCookies(setOf(cookie)); setAuthorized(true) }
    return cookie
}

/** Saves the city and the cinema as the city and cinema choice does: by default Riverside in Kyiv, with Kyiv's cinemas. */
fun chooseCinema(cinemaId: String = "0000000011", name: String = "Riverside",
                 cinemas: Set<String> = setOf("0000000011", "0000000012", "0000000013")) =
    AppPreferences(RuntimeEnvironment.getApplication()).apply {
        saveCity(City().apply { id = "0000000001"; this.name = "Kyiv" })
        // altName is what the main screen's title shows: "Kyiv, Multiplex Riverside" for the
        // defaults.
        saveCinema(Cinema().apply { id = cinemaId; this.name = name; altName = "Multiplex $name"; location = Location() })
        setCinemas(cinemas)
    }

/** The view and every view inside it, in order. */
fun View.descendants(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

/** The texts under [view] (only those shown, if [shownOnly]). */
fun texts(view: View, shownOnly: Boolean = false): List<String> =
    view.descendants().filterIsInstance<TextView>().filter { !shownOnly || it.isShown }.map { it.text.toString() }

/** Runs what the main thread has queued. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The screen that [from] started, which must be a [type], started as the host would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    // This takes the intent off the activity's queue, so the next call sees the one after it.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The next activity the app starts (of [activity]'s class, if given: others started meanwhile are passed over). */
fun started(activity: Class<*>? = null): Intent {
    var intent: Intent? = null
    awaitMain {
        // Each poll takes one intent off the queue. An intent of another class is dropped, not put
        // back.
        intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?.takeIf { activity == null || it.component?.className == activity.name }
        intent != null
    }
    // awaitMain returns only once an intent is found and otherwise throws, so this is never null
    // here.
    return intent!!
}

/** A web view's request for [url], as the web view hands it to its client. */
fun webRequest(url: String, mainFrame: Boolean = true): WebResourceRequest = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
