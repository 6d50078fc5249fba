package messages

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

    /** A short snackbar with [text] over the activity's content. */
    fun make(activity: Activity, text: String): Snackbar =
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT)
}
