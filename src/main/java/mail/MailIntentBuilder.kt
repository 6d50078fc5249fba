/*
 * Builds a mailto SENDTO intent with one recipient, a subject and a body, each set through a
 * chained call that returns the builder. Any part left unset stays an empty string.
 */
package mail

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds the intent of an e-mail to write in the user's mail app. */
class MailIntentBuilder private constructor() {

    private var to = ""
    private var subject = ""
    private var body = ""

    fun to(address: String) = apply { to = address }

    fun subject(text: String) = apply { subject = text }

    fun body(text: String) = apply { body = text }

    fun build(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun from(context: Context) = MailIntentBuilder()
    }
}
