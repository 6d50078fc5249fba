/*
 * Header for a discount that fills text views from a Discount: subtitle, clickable rules, a
 * validity period and a list of cinemas. Child views are cached by id after the first lookup. The
 * layout is inflated in init, so setData can be called any time after construction.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.extensions.setLinks
import app.extensions.openUrl
import app.ui.DateUtil
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Discount
import java.text.SimpleDateFormat
import com.brinovan.multiplex.R.id as ViewIds

class DiscountHeaderView(context: Context) : FrameLayout(context) {

    private val views = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.discount_header_view, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewCached(id: Int): T =
        views.getOrPut(id) { findViewById(id) } as T

    /**
     * The outer let only supplies the description view. The body returns the value of its last
     * statement.
     */
    fun setData(discount: Discount) = findViewCached<TextView>(ViewIds.discount_description).let {
        it.text = discount.subtitle
        // Null rules become an empty string. When a link is tapped, its URL is opened, and any
        // exception thrown is printed instead of being rethrown.
        findViewCached<TextView>(ViewIds.discount_rows).setLinks(discount.details?.rules
            ?: "") { url -> try {
            context?.openUrl(url.url, true)
        } catch (e: Exception) { e.printStackTrace() } }
        val locale = context.resources.configuration.locale
        // Reformats a date string from DateUtil's JSON format into day.month.two-digit-year, using
        // the device's configured locale.
        fun formatDate(date: String) = DateUtil.reformatDate(
            date,
            DateUtil.JSON_DATE_FORMAT,
            SimpleDateFormat("dd.MM.yy", locale)
        )
        val startDate = formatDate(discount.details?.dateFrom ?: "")
        val endDate = formatDate(discount.details?.dateTo ?: "")
        findViewCached<TextView>(ViewIds.discount_period).text =
            String.format(resources.getString(R.string.discount_dates), startDate, endDate)
        // This only hides the films view. Nothing here makes it visible again.
        if (discount.films.isEmpty()) {
            findViewCached<TextView>(ViewIds.discount_films).visibility = View.GONE
        }
        val builder = StringBuilder()
        // map is used only for its side effect. Each cinema's altName is followed by a newline, so
        // the text ends with a trailing newline.
        discount.cinemas.map { builder.append(it.altName).append("\n") }
        findViewCached<TextView>(ViewIds.discount_cities_and_cinemas).text = builder.toString()
    }

}
