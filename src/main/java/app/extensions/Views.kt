package app.extensions

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

/** Runs [action] with the clicked view on each click. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { view -> action(view) }
}

/** Shows [message] in a short toast. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Makes a progress dialog with [message] that can't be cancelled; the caller shows it. */
fun Context.showProgressDialog(message: String): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.setMessage(message)
    dialog.isIndeterminate = true
    dialog.setCancelable(false)
    return dialog
}

/** Shows the drawable resource [drawableRes]. */
fun ImageView.setImageDrawable(drawableRes: Int) {
    setImageDrawable(context.getDrawable(drawableRes))
}

/** Opens [url] in the app that views it; [newTask] when the context is not an activity. */
fun Context.openUrl(url: String, newTask: Boolean = false) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/** Sets the text colour [color] (a colour value, not a resource). */
fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}

/** Shows the string resource [textRes]. */
fun TextView.setTextRes(textRes: Int) {
    setText(textRes)
}
