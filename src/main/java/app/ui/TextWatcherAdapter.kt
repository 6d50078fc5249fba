package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** A text watcher that does nothing, for subclasses that override only the callbacks they need. */
open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

/** Runs [action] with the new text after each change. */
fun EditText.onTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    })
}
