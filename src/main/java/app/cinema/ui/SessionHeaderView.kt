/*
 * A header for a group of sessions shows the cinema name and address taken from the first session.
 * The name is drawn in the accent color when that cinema's id matches the one stored in
 * AppPreferences, and in black otherwise. Child views are found once and kept by id.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.AppPreferences
import app.extensions.applyTextColor
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.Session

class SessionHeaderView(context: Context) : FrameLayout(context) {
    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) = inflate(context, R.layout.session_header_view, this)

    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * A null lookup is not stored, so a missing id is searched again each time.
     */
    fun getCachedView(id: Int): View? {
        return cachedViews[id] ?: findViewById<View>(id)?.also {
            cachedViews[id] = it
        }
    }

    /**
     * The list must not be empty, since data[0] throws otherwise; when that session has no cinema,
     * nothing is updated and the previous text stays.
     */
    fun setData(data: List<Session>) {
        data[0].cinema?.let { cinema ->
            if (cinema.id == AppPreferences(context).getCinema().id) {
                (getCachedView(R.id.cinema_id) as TextView)
                    .applyTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                (getCachedView(R.id.cinema_id) as TextView).text = cinema.altName
                (getCachedView(R.id.cinema_address) as TextView).text = cinema.location?.address
            } else {
                (getCachedView(R.id.cinema_id) as TextView).applyTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.black
                    )
                )
                (getCachedView(R.id.cinema_id) as TextView).text = cinema.altName
                (getCachedView(R.id.cinema_address) as TextView).text = cinema.location?.address
            }
        }
    }
}
