/*
 * Shows one legend entry for a seat price: a price text, a seat type text and a colour swatch. All
 * three are found through a per-view cache of child views after the layout is inflated in init.
 */
package app.cinema.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class PriceLegendView(context: Context) : FrameLayout(context) {
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        inflate(context, R.layout.v_legend_price_view, this)
    }

    fun setPrice(price: String) {
        (findCachedView(ViewIds.seat_price_text) as TextView).text = price
    }

    fun setType(type: String) {
        (findCachedView(ViewIds.seat_type_text) as TextView).text = type
    }

    /**
     * The swatch's background must be a GradientDrawable for the cast to succeed, and its fill is
     * replaced with the given state list. The !! throws if the layout has no such view.
     */
    fun setColor(color: ColorStateList) {
        val d = findCachedView(ViewIds.seat_price_color)!!.background
        (d as GradientDrawable).setColor(color)
    }

    fun findCachedView(viewId : Int): View? {
        if (viewCache.containsKey(viewId)) return viewCache[viewId]
        return findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
}
