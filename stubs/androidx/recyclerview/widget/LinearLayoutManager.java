// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX is not on Maven Central): only what this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items out in one column (vertical) or one row (horizontal). */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** The position of the first item at least partly in view, or RecyclerView.NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return firstVisiblePosition();
    }

    /** Places the item at the given position the given distance from the start of the list. */
    public void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        pendingReveal = false;
        requestLayout();
    }

    /** When the items don't fill the list, lays them out against its end. */
    public void setStackFromEnd(boolean stackFromEnd) {
        if (this.stackFromEnd != stackFromEnd) {
            this.stackFromEnd = stackFromEnd;
            requestLayout();
        }
    }
}
