/*
 * Header row for the coming-soon list that inflates its own layout when created and, through
 * bindDate, shows one date twice.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ui.PhoneValidator
import com.brinovan.multiplex.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.i_coming_soon_header.view.*

class ComingSoonHeaderView(context: Context) : FrameLayout(context) {

    init {
        inflateLayout(context)
    }

    fun bindDate(d: Date, locale: Locale) {
        header_date.text = PhoneValidator.formatDate(context.resources, d)
        // The weekday comes from the full day-name pattern in the caller's locale, independent of
        // the formatter used for the date line above.
        header_date_day.text = SimpleDateFormat("EEEE", locale).format(d)
    }

    private fun inflateLayout(context: Context) = View.inflate(context, R.layout.i_coming_soon_header, this)
}
