// Stand-in for com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager (not on Maven Central; needs AndroidX
// RecyclerView): only what this app calls. Lays a StickyHeaderGridAdapter out top to bottom: each header across the
// whole width, its items in rows of spanCount equal columns; scrolls vertically. Headers scroll with their items (this
// app makes none sticky).
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;
    private int scrolled;
    private int contentHeight;

    public StickyHeaderGridLayoutManager(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count must be at least 1");
        }
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cellWidth = width / spanCount;
        int top = getPaddingTop();
        int column = 0;
        int rowHeight = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            boolean header = getItemViewType(view) == StickyHeaderGridAdapter.TYPE_HEADER;
            if (header || column == spanCount) {
                top += rowHeight; // a header, or a full row, starts a new row
                column = 0;
                rowHeight = 0;
            }
            int viewWidth = header ? width : cellWidth;
            measureChildWithMargins(view, width - viewWidth, 0);
            int height = getDecoratedMeasuredHeight(view);
            int x = left + column * cellWidth;
            layoutDecoratedWithMargins(view, x, top - scrolled, x + viewWidth, top - scrolled + height);
            rowHeight = Math.max(rowHeight, height);
            column = header ? spanCount : column + 1;
        }
        contentHeight = top + rowHeight + getPaddingBottom();
        int fix = scrolled - Math.max(0, Math.min(scrolled, contentHeight - getHeight()));
        if (fix != 0) {
            scrolled -= fix;
            offsetChildrenVertical(fix);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int delta = Math.max(-scrolled, Math.min(dy, max - scrolled));
        scrolled += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
