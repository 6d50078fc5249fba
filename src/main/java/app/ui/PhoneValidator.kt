package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.preference.PreferenceManager
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import br.com.sapereaude.maskedEditText.MaskedEditText
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Checks of what the user types (phone, e-mail) and the small device and format helpers the screens
 * call with it. A phone is typed as its 10 national digits ("0671234567") after the fixed "+38".
 */
class PhoneValidator {

    companion object {

        /** True for the 10 national digits of a Ukrainian phone: a leading 0 and nine more digits. */
        @JvmStatic
        fun isValid(rawPhone: String?): Boolean =
            rawPhone != null && rawPhone.length == 10 && rawPhone[0] == '0' && rawPhone.all { it in '0'..'9' }

        @JvmStatic
        fun isValidPhone(rawPhone: String?): Boolean = isValid(rawPhone)

        @JvmStatic
        fun isValidEmail(email: String?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** The phone the user logged in with (kept by AppPreferences.savePhone), or "" before any login. */
        @JvmStatic
        fun getPhone(context: Context?): String =
            if (context == null) "" else PreferenceManager.getDefaultSharedPreferences(context).getString("phone", null) ?: ""

        /** Focuses [view] and opens the soft keyboard for it. */
        @JvmStatic
        fun showKeyboard(context: Context, view: View?) {
            if (view == null) return
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Opens the keyboard for the input [view] of a screen that asks for it first thing. */
        @JvmStatic
        fun attach(activity: Activity, view: View?) {
            showKeyboard(activity, view)
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        @JvmStatic
        fun isOffline(context: Context?): Boolean = !isNetworkAvailable(context)

        /** A day as the headers show it: "31 May" in the language of [resources]. */
        @JvmStatic
        fun formatDate(resources: Resources, date: Date): String =
            SimpleDateFormat("d MMMM", resources.configuration.locales[0]).format(date)

        /** A server date-time ("2024-05-31T18:30:00" or "2024-05-31") as "yyyy-MM-ddHH:mm:ss". */
        @JvmStatic
        fun normalize(dateStr: String): String {
            val joined = dateStr.replace("T", "")
            return if (joined.length == 10) joined + "00:00:00" else joined
        }

        /** The id at the end of a link ("https://site/discounts/42" gives "42"). */
        @JvmStatic
        fun extractId(url: String?): String =
            url?.let { Uri.parse(it).lastPathSegment } ?: ""

        /** The cookies of [newCookies] replace those of [oldCookies] with the same name; the rest are kept. */
        @JvmStatic
        fun mergeCookies(newCookies: Set<String>?, oldCookies: Set<String>?): HashSet<String> {
            val byName = LinkedHashMap<String, String>()
            oldCookies?.forEach { byName[cookieName(it)] = it }
            newCookies?.forEach { byName[cookieName(it)] = it }
            return HashSet(byName.values)
        }

        private fun cookieName(cookie: String): String = cookie.substringBefore('=').trim()
    }
}

/** Runs [onValid] after each change that leaves a valid phone typed. */
fun MaskedEditText.binPhone(onValid: () -> Unit) =
    onTextChanged { if (PhoneValidator.isValid(rawText)) onValid() }

/** Runs [onValid] or [onInvalid] after each change, as the typed e-mail is valid or not. */
fun EditText.binEmail(onValid: () -> Unit, onInvalid: () -> Unit) =
    onTextChanged { if (PhoneValidator.isValidEmail(it)) onValid() else onInvalid() }
