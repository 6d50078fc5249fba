// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX is not on Maven Central): only what this app calls.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Shows the pages of its {@link PagerAdapter} one at a time, the current one filling it. The pages within
 * offscreenPageLimit of the current one are kept made; a horizontal swipe goes to the next or previous page.
 */
public class ViewPager extends ViewGroup {

    /** Told when the shown page changes. */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** Changes a page's look (scale, alpha...) by its position: 0 the current page, -1 and 1 its neighbours. */
    public interface PageTransformer {

        void transformPage(View page, float position);
    }

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    /** A made page: the adapter's object for it and its position. */
    private static final class Item {
        final Object object;
        int position;

        Item(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            for (Item item : new ArrayList<>(items)) {
                // Only POSITION_NONE is acted on: a page whose getItemPosition returns a new index
                // keeps its old position here, whereas AndroidX ViewPager moves it to the returned
                // index.
                if (adapter.getItemPosition(item.object) == PagerAdapter.POSITION_NONE) {
                    items.remove(item);
                    adapter.destroyItem(ViewPager.this, item.position, item.object);
                }
            }
            populate();
        }
    };
    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private int pageMargin;
    private PageTransformer pageTransformer;
    private boolean populatePending;
    private boolean inLayout;
    private boolean dragging;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (Item item : items) {
                this.adapter.destroyItem(this, item.position, item.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            currentItem = 0;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            schedulePopulate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && !items.isEmpty()) {
            return;
        }
        // The page changes at once with no animation, and listeners get one onPageScrolled at
        // offset 0; AndroidX ViewPager smooth-scrolls here once laid out, reporting a settling
        // state and a run of offsets.
        boolean changed = item != currentItem;
        currentItem = item;
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
        schedulePopulate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrolled(item, 0f, 0);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** How many pages on each side of the current one stay made (at least 1). */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        schedulePopulate();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /** Pixels between pages. */
    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public int getPageMargin() {
        return pageMargin;
    }

    /** Sets the transformer applied to each page when the pages are laid out. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored and the transformer runs only on layout, unlike AndroidX
        // ViewPager, which also calls it at each scroll step.
        pageTransformer = transformer;
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    // ---- pages

    /** Pages are made on the next layout or main-thread turn, whichever comes first. */
    private void schedulePopulate() {
        requestLayout();
        if (!populatePending) {
            populatePending = true;
            handler.post(() -> {
                if (populatePending) {
                    populate();
                }
            });
        }
    }

    /** Makes the pages in range of the current one and drops the others. */
    private void populate() {
        populatePending = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        int start = Math.max(0, currentItem - offscreenPageLimit);
        int end = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (Item item : new ArrayList<>(items)) {
            if (item.position < start || item.position > end) {
                items.remove(item);
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = start; position <= end; position++) {
            if (itemAt(position) == null) {
                items.add(new Item(adapter.instantiateItem(this, position), position));
            }
        }
        adapter.finishUpdate(this);
        requestLayout();
        invalidate();
    }

    private Item itemAt(int position) {
        for (Item item : items) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    private Item itemOf(View child) {
        for (Item item : items) {
            if (adapter != null && adapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    // ---- layout: each page is as big as the pager (less padding), side by side, the current one in view

    @Override
    public void addView(View child, int index, LayoutParams params) {
        if (inLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (populatePending) {
            inLayout = true;
            populate();
            inLayout = false;
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Item item = itemOf(child);
            int offset = item == null ? 0 : item.position - currentItem;
            int left = getPaddingLeft() + offset * (width + pageMargin);
            child.layout(left, getPaddingTop(), left + width, getPaddingTop() + height);
            if (pageTransformer != null && item != null && width > 0) {
                pageTransformer.transformPage(child, offset * (width + pageMargin) / (float) width);
            }
        }
    }

    // ---- swiping

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any horizontal move past the slop starts a drag, whatever the vertical movement;
        // AndroidX ViewPager also needs the horizontal move to clearly outweigh the vertical one.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            startDrag();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Pages don't follow the finger while dragging, and release turns the page only
                // past a quarter of the width, ignoring fling speed; AndroidX ViewPager scrolls
                // with the finger and weighs velocity.
                float dx = ev.getX() - downX;
                endDrag();
                if (dx < -getWidth() / 4f) {
                    setCurrentItem(currentItem + 1);
                } else if (dx > getWidth() / 4f) {
                    setCurrentItem(currentItem - 1);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }

    private void endDrag() {
        if (dragging) {
            dragging = false;
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        }
    }
}
