/*
 * Renders a text badge to a Bitmap. It inflates a layout into an off-screen FrameLayout, writes
 * the text into the badge TextView, measures and lays that view out at its natural size, and
 * copies its drawing cache. Child views are looked up through findCachedView, which keeps each one
 * it finds in a map for later calls.
 */
package app.cinema.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class BadgeView(context: Context) : FrameLayout(context) {
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        inflate(context, R.layout.badge_view_layout, this)
    }

    /**
     * The text view is measured with UNSPECIFIED specs so it takes its wrapped content size, then
     * laid out from the origin at that size. The drawing cache has to be built after layout and
     * before createBitmap reads it, and it is turned off again once the copy is made.
     */
    fun renderBitmap(text : String): Bitmap {
        (findCachedView(ViewIds.badge) as TextView).text = text

        (findCachedView(ViewIds.badge) as TextView).isDrawingCacheEnabled = true
        (findCachedView(ViewIds.badge) as TextView).measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        (findCachedView(ViewIds.badge) as TextView).layout(0, 0, (findCachedView(ViewIds.badge) as TextView).measuredWidth, (findCachedView(ViewIds.badge) as TextView).measuredHeight)
        (findCachedView(ViewIds.badge) as TextView).buildDrawingCache(true)
        val bitmap = Bitmap.createBitmap((findCachedView(ViewIds.badge) as TextView).drawingCache)
        (findCachedView(ViewIds.badge) as TextView).isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Only non-null lookups are stored, so an id missing from the layout is searched again on
     * every call and returns null; a caller that casts the result with as would then throw.
     */
    fun findCachedView(viewId : Int): View? {
        if (viewCache.containsKey(viewId)) return viewCache[viewId]
        return findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
}
