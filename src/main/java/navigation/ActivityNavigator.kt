/*
 * Starts an activity with key-value extras, given as varargs to start or as an array to
 * startActivity.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object ActivityNavigator {

    /** Starts [activity] with each pair as an extra. */
    fun start(context: Context, activity: Class<out Activity>, vararg extras: Pair<String, Any?>) =
        startActivity(context, activity, extras)

    fun startActivity(context: Context, activity: Class<out Activity>, extras: Array<out Pair<String, Any?>> = emptyArray()) {
        val intent = Intent(context, activity)
        for ((key, value) in extras) {
            // Parcelable is tested first, so a value of both kinds goes in as Parcelable. Null and
            // other types are skipped without error.
            when (value) {
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        context.startActivity(intent)
    }
}
