package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R

/** Spacing of a horizontal row of the sessions screen: wide at the row's ends, narrow between items. */
open class SessionDaysDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val edge = view.resources.getDimensionPixelOffset(R.dimen.padding_16dp)
        val gap = view.resources.getDimensionPixelOffset(R.dimen.padding_2dp)
        outRect.left = if (pos == 0) edge else gap
        outRect.right = if (pos == last) edge else gap
    }
}

/** The row of session formats is spaced as the row of days. */
class SessionTypesDecoration : SessionDaysDecoration()
