/*
 * Custom tab view that inflates a fixed layout into itself and fills an icon, a label and a count
 * badge. Child views are looked up by id once and kept in a map, so later calls reuse the same
 * instances.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class CustomTabView(context: Context) : FrameLayout(context) {

    private val views = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.custom_tab_view_layout, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewCached(id: Int): T =
        views.getOrPut(id) { findViewById(id) } as T

    /**
     * Returns the same view so callers can chain it right after construction.
     */
    fun setTab(text: String, res: Int): CustomTabView {
        findViewCached<ImageView>(ViewIds.image).setImageResource(res)
        findViewCached<TextView>(ViewIds.text).text = text
        return this@CustomTabView
    }

    /**
     * Only zero hides the badge. Any other value, negatives included, shows it with the number as
     * text.
     */
    fun setCountFilter(count: Int) {
        if (count == 0) {
            findViewCached<TextView>(ViewIds.badge).visibility = View.GONE
        } else {
            findViewCached<TextView>(ViewIds.badge).visibility = View.VISIBLE
            findViewCached<TextView>(ViewIds.badge).text = count.toString()
        }
    }

}
