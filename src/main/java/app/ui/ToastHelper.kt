/*
 * Every entry point ends in the string overload of show, which makes a short toast. The resource
 * overloads first turn the id into text with the same context, and all of them do nothing when the
 * context is null.
 */
package app.ui

import android.content.Context
import android.widget.Toast

/** Short toasts from any screen; a missing context (a detached fragment) shows nothing. */
object ToastHelper {

    @JvmStatic
    fun show(context: Context?, message: String) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun show(context: Context?, messageRes: Int) {
        if (context != null) {
            show(context, context.getString(messageRes))
        }
    }

    @JvmStatic
    fun showToast(context: Context?, message: String) = show(context, message)

    @JvmStatic
    fun showText(context: Context?, message: String) = show(context, message)

    @JvmStatic
    fun showResource(context: Context?, messageRes: Int) = show(context, messageRes)
}
