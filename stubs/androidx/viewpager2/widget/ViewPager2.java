// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX is not on Maven Central): only what this app calls.
// Its pages are the items of a RecyclerView.Adapter, laid out side by side, each as large as the pager, in a
// RecyclerView inside it; it shows the current page and turns pages on a horizontal swipe.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends ViewGroup {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final int touchSlop;
    private int currentItem;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        // Pages run only side by side here; the library's ViewPager2 can also lay them out
        // vertically through setOrientation, which this stub does not have.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params.width != LayoutParams.MATCH_PARENT || params.height != LayoutParams.MATCH_PARENT) {
                    throw new IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)");
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        currentItem = 0;
        showCurrentPage();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the given page (smooth scrolling is shown as a jump); tells the callbacks when the page changes. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrentPage();
        if (changed) {
            // Callbacks get only onPageSelected here; the library's pager also reports scroll
            // offsets and scroll-state changes while a page is dragged or settling.
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(item);
            }
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void showCurrentPage() {
        layoutManager.scrollToPositionWithOffset(currentItem, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        recyclerView.measure(
                MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    downX = event.getX();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pageWidth = recyclerView.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                recyclerView.scrollTo(Math.max(0, currentItem * pageWidth - Math.round(event.getX() - downX)), 0);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                dragging = false;
                // A page turns only when the drag is longer than a fifth of the page width, and
                // then by one page whatever the swipe speed; the library's pager snaps pages and
                // also turns one on a fast fling.
                if (Math.abs(dx) > pageWidth / 5f && pageWidth > 0) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1), true);
                }
                showCurrentPage();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                showCurrentPage();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told when the current page changes. */
    public abstract static class OnPageChangeCallback {
        /** Called with the new current page; no work by default. */
        public void onPageSelected(int position) {
        }
    }
}
