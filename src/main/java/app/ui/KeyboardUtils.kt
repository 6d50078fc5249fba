package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Hides the soft keyboard from the focused view of this activity. */
fun Activity.hideKeyboard() {
    KeyboardUtils.hideKeyboard(this, currentFocus)
}

/** Hides the soft keyboard from this fragment's activity. */
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/** A birthday as the server keeps it ("1990-05-31T00:00:00.000Z") as the app shows it ("31-05-1990"). */
fun String.formatBirthday(): String {
    if (length < 10) return this
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(substring(0, 10))
        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date!!)
    } catch (e: ParseException) {
        this
    }
}

object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity, activity.currentFocus)
    }

    /** Hides the soft keyboard shown for [view], or else for the activity's window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = view?.windowToken ?: activity.window?.decorView?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun <T> applySchedulers(observable: rx.Observable<T>): rx.Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> applySchedulers(observable: io.reactivex.Observable<T>): io.reactivex.Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T : Any> applySchedulers(observable: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.Observable<T> =
        observable.applySchedulers()

    @JvmStatic
    fun formatDate(birthday: String): String = birthday.formatBirthday()
}
