// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX is not on Maven Central): only what this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/** Lays the items out in rows of spanCount equal cells; an item takes as many cells as its SpanSizeLookup says. */
public class GridLayoutManager extends LinearLayoutManager {
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    @Override
    int spanOf(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        return spanSizeLookup == null || position == RecyclerView.NO_POSITION ? 1
                : Math.max(1, Math.min(spanCount, spanSizeLookup.getSpanSize(position)));
    }

    /** Tells how many cells the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
