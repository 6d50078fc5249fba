// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX is not on Maven Central): only what this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items out in rows of spanCount equal cells. */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }
}
