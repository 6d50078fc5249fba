/*
 * Turns a date string read by DateUtil.parseKievDate into yyyy-MM-dd text as a String extension.
 */
package app.cinema.ui

import android.text.format.DateFormat
import app.ui.DateUtil
import java.util.Calendar

object DateFormats {
    fun String.formatDate(): CharSequence = formatDateOrEmpty(this)

    private fun formatDateOrEmpty(input: String): CharSequence {
        val calendar = Calendar.getInstance()
        return try {
            calendar.time = DateUtil.parseKievDate(input)
            DateFormat.format("yyyy-MM-dd", calendar.time)
        } catch (exception: Exception) {
            exception.printStackTrace()
            ""
        }
    }
}
