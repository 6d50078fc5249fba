// Stand-in for com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager (not on Maven Central): only what this app
// calls. Lays a StickyHeaderGridAdapter out top to bottom: each header across the whole width, its items in rows of
// spanCount columns. Headers scroll with their items (this app makes none sticky).
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private RecyclerView recyclerView;

    public StickyHeaderGridLayoutManager(final int spanCount) {
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
                boolean header = adapter != null
                        && adapter.getItemViewType(position) == StickyHeaderGridAdapter.TYPE_HEADER;
                return header ? spanCount : 1;
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        recyclerView = view;
    }
}
