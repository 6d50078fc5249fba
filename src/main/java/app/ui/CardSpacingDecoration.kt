/*
 * Gives horizontally laid out cards a wide outer margin at the start and end of the list and
 * narrow gaps between neighbours. At each layout pass it compares the view's adapter position with
 * the adapter's last index, read through a weak reference.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bar.OrderItemsAdapter
import com.brinovan.multiplex.R
import java.lang.ref.WeakReference

class CardSpacingDecoration(
    adapter: OrderItemsAdapter
) : RecyclerView.ItemDecoration() {
    /**
     * Held weakly so the decoration does not keep the adapter reachable; if it has been collected,
     * itemCount falls back to 0.
     */
    private val adapterRef = WeakReference(adapter)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // Last index: with 5 items this is 4; with no adapter it is -1.
        val count = (adapterRef.get()?.itemCount ?: 0) - 1
        // 0 is tested before the last index, so a single item (count 0) gets 16dp left and 2dp
        // right.
        when (pos) {
            0 -> {
                outRect.left = view.resources.getDimensionPixelOffset(R.dimen.padding_16dp)
                outRect.right = view.resources.getDimensionPixelOffset(R.dimen.padding_2dp)
            }
            count -> {
                outRect.left = view.resources.getDimensionPixelOffset(R.dimen.padding_2dp)
                outRect.right = view.resources.getDimensionPixelOffset(R.dimen.padding_16dp)
            }
            else -> {
                outRect.left = view.resources.getDimensionPixelOffset(R.dimen.padding_2dp)
                outRect.right = view.resources.getDimensionPixelOffset(R.dimen.padding_2dp)
            }
        }
    }
}
