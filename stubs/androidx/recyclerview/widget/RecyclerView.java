// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX is not on Maven Central): only what this app calls.
// It creates view holders through its adapter, binds the adapter's items, lays all of them out through its
// layout manager (no recycling) and scrolls its content; adapter notifications update the holders on the next
// layout or main-loop turn. A layout's app:layoutManager names the layout manager it starts with.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.brinovan.multiplex.R;

public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    private static final long SMOOTH_SCROLL_DURATION = 250;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator = new DefaultItemAnimator();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    /** Holders by adapter position; null marks a position whose holder is still to be created. */
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    /** Views of removed holders that the item animator is still taking away. */
    private final ArrayList<View> disappearing = new ArrayList<>();
    private boolean dataSetChanged;
    private boolean flushPosted;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flushRunnable = () -> {
        flushPosted = false;
        flush(false);
    };

    private final int touchSlop;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The layout manager that the layout names (app:layoutManager, the app's layouts name LinearLayoutManager),
        // in the layout's android:orientation
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only a name ending in LinearLayoutManager is acted on, and only android:orientation
            // is read, unlike RecyclerView, which creates whatever class app:layoutManager names
            // by reflection and also applies spanCount, reverseLayout and stackFromEnd from the
            // layout; here any other name, such as GridLayoutManager, leaves no layout manager.
            if ("layoutManager".equals(attrs.getAttributeName(i))
                    && attrs.getAttributeValue(i).endsWith("LinearLayoutManager")) {
                setLayoutManager(new LinearLayoutManager(context, attrs.getAttributeIntValue(
                        "http://schemas.android.com/apk/res/android", "orientation", LinearLayoutManager.VERTICAL), false));
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        removeAllHolders();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        dataSetChanged = true;
        scheduleFlush();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            if (layout.recyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.recyclerView = this;
            // The layout manager's onAttachedToWindow runs at once, whether or not the list is in
            // a window, unlike RecyclerView, which calls it only while attached and again on each
            // later attach.
            layout.onAttachedToWindow(this);
        }
        dataSetChanged = true;
        scheduleFlush();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    /** The adapter position of the item shown by the given child, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = holderOf(child);
        return holder == null ? NO_POSITION : holder.position;
    }

    /** Scrolls just enough for the item at the position to be in view. */
    public void scrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.pendingPosition = position;
            layoutManager.pendingReveal = true;
            requestLayout();
        }
    }

    /** Scrolls, animated, just enough for the item at the position to be in view. */
    public void smoothScrollToPosition(int position) {
        ViewHolder holder = position >= 0 && position < holders.size() ? holders.get(position) : null;
        if (holder == null || holder.itemView.getParent() != this || isLayoutRequested()) {
            scrollToPosition(position);
            return;
        }
        // The scroll runs as a ValueAnimator over a fixed 250 ms to the nearest offset showing the
        // item, unlike RecyclerView, which hands it to the layout manager's smooth scroller, whose
        // duration grows with the distance.
        ValueAnimator animator = ValueAnimator.ofInt(mainScroll(), revealScroll(holder.itemView));
        animator.setDuration(SMOOTH_SCROLL_DURATION);
        animator.addUpdateListener(animation -> scrollMainTo((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    // ---- adapter notifications ----

    void onDataSetChanged() {
        dataSetChanged = true;
        scheduleFlush();
    }

    void onItemRangeChanged(int start, int count) {
        for (int i = start; i < start + count && i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            if (holder != null) {
                holder.needsBind = true;
            }
        }
        scheduleFlush();
    }

    void onItemRangeInserted(int start, int count) {
        start = Math.min(Math.max(start, 0), holders.size());
        for (int i = 0; i < count; i++) {
            holders.add(start, null);
        }
        renumber();
        scheduleFlush();
    }

    void onItemRangeRemoved(int start, int count) {
        for (int i = 0; i < count && start >= 0 && start < holders.size(); i++) {
            ViewHolder holder = holders.remove(start);
            if (holder != null) {
                removeHolder(holder);
            }
        }
        renumber();
        scheduleFlush();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            if (holder != null) {
                holder.position = i;
            }
        }
    }

    private void scheduleFlush() {
        requestLayout();
        if (!flushPosted) {
            flushPosted = true;
            handler.post(flushRunnable);
        }
    }

    /** Brings the holders in line with the adapter: creates, binds and re-binds as needed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void flush(boolean inLayout) {
        if (adapter == null || layoutManager == null) {
            if (!holders.isEmpty()) {
                removeAllHolders();
            }
            return;
        }
        Adapter raw = adapter;
        int count = adapter.getItemCount();
        boolean changed = false;
        if (dataSetChanged || holders.size() != count) {
            while (holders.size() > count) {
                ViewHolder holder = holders.remove(holders.size() - 1);
                if (holder != null) {
                    removeHolder(holder);
                }
            }
            while (holders.size() < count) {
                holders.add(null);
            }
            for (ViewHolder holder : holders) {
                if (holder != null) {
                    holder.needsBind = true;
                }
            }
            dataSetChanged = false;
            changed = true;
        }
        for (int position = 0; position < count; position++) {
            ViewHolder holder = holders.get(position);
            int viewType = adapter.getItemViewType(position);
            if (holder != null && holder.viewType != viewType) {
                removeHolder(holder);
                holder = null;
            }
            if (holder == null) {
                holder = adapter.createViewHolder(this, viewType);
                holders.set(position, holder);
            }
            holder.position = position;
            if (holder.needsBind) {
                holder.needsBind = false;
                raw.onBindViewHolder(holder, position);
                changed = true;
            }
            View view = holder.itemView;
            if (view.getParent() != this || indexOfChild(view) != position) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeViewInLayout(view);
                }
                LayoutParams params = view.getLayoutParams();
                if (params == null || !checkLayoutParams(params)) {
                    params = params == null ? layoutManager.generateDefaultLayoutParams() : generateLayoutParams(params);
                }
                addViewInLayout(view, position, params, true);
                changed = true;
            }
        }
        if (changed && !inLayout) {
            requestLayout();
            invalidate();
        }
    }

    private void removeHolder(ViewHolder holder) {
        holder.position = NO_POSITION;
        View view = holder.itemView;
        if (view.getParent() != this) {
            recycled(holder);
            return;
        }
        if (itemAnimator == null) {
            removeViewInLayout(view);
            recycled(holder);
            return;
        }
        disappearing.add(view);
        holder.removingFrom = this;
        itemAnimator.animateRemoval(holder);
    }

    /** The item animator has taken the holder's view away. */
    void removalFinished(ViewHolder holder) {
        holder.removingFrom = null;
        if (disappearing.remove(holder.itemView)) {
            removeView(holder.itemView);
        }
        recycled(holder);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void recycled(ViewHolder holder) {
        if (holder.owner != null) {
            ((Adapter) holder.owner).onViewRecycled(holder);
        }
    }

    private void removeAllHolders() {
        for (ViewHolder holder : holders) {
            if (holder != null) {
                holder.position = NO_POSITION;
                removeViewInLayout(holder.itemView);
                recycled(holder);
            }
        }
        holders.clear();
        for (View view : disappearing) {
            removeViewInLayout(view);
        }
        disappearing.clear();
        requestLayout();
        invalidate();
    }

    private ViewHolder holderOf(View child) {
        for (ViewHolder holder : holders) {
            if (holder != null && holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** Item views in adapter order, for the layout manager. */
    List<View> itemViews() {
        ArrayList<View> views = new ArrayList<>(holders.size());
        for (ViewHolder holder : holders) {
            if (holder != null && holder.itemView.getParent() == this) {
                views.add(holder.itemView);
            }
        }
        return views;
    }

    void getItemOffsets(View view, Rect outRect) {
        outRect.setEmpty();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            // Each decoration gets a new, empty State on every call, unlike RecyclerView, which
            // passes its own State carrying values such as the item count.
            decoration.getItemOffsets(one, view, this, new State());
            outRect.left += one.left;
            outRect.top += one.top;
            outRect.right += one.right;
            outRect.bottom += one.bottom;
        }
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        flush(true);
        if (layoutManager == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layoutManager.measure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.layout(this, r - l, b - t);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return layoutManager != null ? layoutManager.generateDefaultLayoutParams()
                : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- scrolling of the laid-out content ----

    private boolean vertical() {
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    private int maxScroll() {
        if (layoutManager == null) {
            return 0;
        }
        int extent = vertical() ? getHeight() : getWidth();
        return Math.max(0, layoutManager.contentLength - extent);
    }

    /** Scrolls along the layout direction, kept within the content. */
    void scrollMainTo(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxScroll()));
        if (vertical()) {
            // The offset is kept in the view's own scroll position, so getScrollY or getScrollX
            // reports it and children keep their laid-out places; RecyclerView instead ignores
            // scrollTo and moves its children, leaving its scroll position at zero.
            scrollTo(0, clamped);
        } else {
            scrollTo(clamped, 0);
        }
    }

    int mainScroll() {
        return vertical() ? getScrollY() : getScrollX();
    }

    /** The scroll offset, nearest to the present one, at which the child is wholly in view. */
    int revealScroll(View child) {
        int start = vertical() ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
        int end = vertical() ? child.getBottom() + getPaddingBottom() : child.getRight() + getPaddingRight();
        int extent = vertical() ? getHeight() : getWidth();
        int scroll = mainScroll();
        if (start < scroll) {
            return start;
        }
        if (end > scroll + extent) {
            return Math.min(start, end - extent);
        }
        return scroll;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() && layoutManager != null ? layoutManager.contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return !vertical() && layoutManager != null ? layoutManager.contentLength : super.computeHorizontalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float delta = vertical() ? event.getY() - lastTouchY : event.getX() - lastTouchX;
            if (Math.abs(delta) > touchSlop && maxScroll() > 0) {
                dragging = true;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                float delta = vertical() ? event.getY() - lastTouchY : event.getX() - lastTouchX;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                scrollMainTo(mainScroll() - Math.round(delta));
                dragging = true;
                return true;
            // Lifting the finger just ends the drag with no fling, unlike RecyclerView, which
            // keeps scrolling at the release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // ---- nested types ----

    /** Supplies the items: creates a holder for a view type and binds the item at a position into it. */
    public abstract static class Adapter<VH extends ViewHolder> {

        final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Called when a holder's item has left the list; no work by default. */
        public void onViewRecycled(VH holder) {
        }

        /** Called when a holder's view has been attached to a window; no work by default. */
        public void onViewAttachedToWindow(VH holder) {
        }

        final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.viewType = viewType;
            holder.owner = this;
            holder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (holder.position != NO_POSITION) {
                        Adapter.this.onViewAttachedToWindow(holder);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return holder;
        }

        /**
         * Notifications are accepted here even during a layout pass, unlike RecyclerView, which
         * throws IllegalStateException when notified while it computes a layout or scroll.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onDataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            itemRangeChanged(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            itemRangeRemoved(position, 1);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onItemRangeInserted(positionStart, itemCount);
            }
        }

        final void itemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onItemRangeChanged(positionStart, itemCount);
            }
        }

        final void itemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    /** Holds one item's view and its place in the list. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        boolean needsBind = true;
        Adapter<?> owner;
        RecyclerView removingFrom;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The item's position in the adapter, or NO_POSITION once it has been removed. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /**
     * Places the items. The base lays them out one after another along its orientation, in
     * {@code spanCount} columns (or rows), all of them, without recycling.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = LinearLayoutManager.VERTICAL;
        int spanCount = 1;
        boolean reverseLayout;
        boolean stackFromEnd;
        int pendingPosition = NO_POSITION;
        int pendingOffset;
        boolean pendingReveal;
        int contentLength;
        private final Rect insets = new Rect();

        /** Called when the layout manager is set on a RecyclerView. */
        public void onAttachedToWindow(RecyclerView view) {
        }

        /** The adapter position of the given item view. */
        public int getPosition(View view) {
            return recyclerView == null ? NO_POSITION : recyclerView.getChildAdapterPosition(view);
        }

        LayoutParams generateDefaultLayoutParams() {
            return orientation == LinearLayoutManager.VERTICAL
                    ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

        void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        private List<View> orderedItems(RecyclerView parent) {
            List<View> views = parent.itemViews();
            if (reverseLayout) {
                java.util.Collections.reverse(views);
            }
            return views;
        }

        void measure(RecyclerView parent, int widthSpec, int heightSpec) {
            boolean vertical = orientation == LinearLayoutManager.VERTICAL;
            int mainSpec = vertical ? heightSpec : widthSpec;
            int crossSpec = vertical ? widthSpec : heightSpec;
            int mainPadding = vertical ? parent.getPaddingTop() + parent.getPaddingBottom()
                    : parent.getPaddingLeft() + parent.getPaddingRight();
            int crossPadding = vertical ? parent.getPaddingLeft() + parent.getPaddingRight()
                    : parent.getPaddingTop() + parent.getPaddingBottom();
            boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
            int cell = crossKnown ? Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spanCount : 0;
            int mainAvailable = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? -1
                    : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);

            List<View> views = orderedItems(parent);
            int total = 0;
            int rowLength = 0;
            int widestCell = 0;
            int column = 0;
            for (int i = 0; i < views.size(); i++) {
                View child = views.get(i);
                int span = spanOf(parent, child);
                if (column + span > spanCount) {
                    total += rowLength;
                    rowLength = 0;
                    column = 0;
                }
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    parent.getItemOffsets(child, insets);
                    int mainUsed = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                            : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                    int crossUsed = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                            : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                    int crossChildSpec = getChildMeasureSpec(
                            crossKnown ? MeasureSpec.makeMeasureSpec(cell * span, MeasureSpec.EXACTLY)
                                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            crossUsed, vertical ? lp.width : lp.height);
                    int mainSize = vertical ? lp.height : lp.width;
                    int mainChildSpec;
                    if (mainSize >= 0) {
                        mainChildSpec = MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY);
                    } else if (mainSize == LayoutParams.MATCH_PARENT && mainAvailable >= 0) {
                        mainChildSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvailable - mainUsed), MeasureSpec.EXACTLY);
                    } else {
                        mainChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    }
                    if (vertical) {
                        child.measure(crossChildSpec, mainChildSpec);
                    } else {
                        child.measure(mainChildSpec, crossChildSpec);
                    }
                    rowLength = Math.max(rowLength, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainUsed);
                    widestCell = Math.max(widestCell, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossUsed);
                }
                column += span;
                if (column == spanCount || i == views.size() - 1) {
                    total += rowLength;
                    rowLength = 0;
                    column = 0;
                }
            }
            contentLength = total + mainPadding;
            int main = resolveSize(contentLength, mainSpec);
            int cross = crossKnown && MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(crossSpec)
                    : resolveSize(widestCell * Math.min(spanCount, Math.max(1, views.size())) + crossPadding, crossSpec);
            if (vertical) {
                parent.setMeasured(cross, main);
            } else {
                parent.setMeasured(main, cross);
            }
        }

        void layout(RecyclerView parent, int width, int height) {
            boolean vertical = orientation == LinearLayoutManager.VERTICAL;
            int viewLength = vertical ? height : width;
            int crossStart = vertical ? parent.getPaddingLeft() : parent.getPaddingTop();
            int crossLength = (vertical ? width - parent.getPaddingLeft() - parent.getPaddingRight()
                    : height - parent.getPaddingTop() - parent.getPaddingBottom());
            int cell = Math.max(0, crossLength) / spanCount;
            int position = vertical ? parent.getPaddingTop() : parent.getPaddingLeft();
            if (stackFromEnd && contentLength < viewLength) {
                position += viewLength - contentLength;
            }
            List<View> views = orderedItems(parent);
            int rowLength = 0;
            int pendingStart = -1;
            int column = 0;
            for (int i = 0; i < views.size(); i++) {
                View child = views.get(i);
                int span = spanOf(parent, child);
                if (column + span > spanCount) {
                    position += rowLength;
                    rowLength = 0;
                    column = 0;
                }
                if (pendingPosition != NO_POSITION && parent.getChildAdapterPosition(child) == pendingPosition) {
                    pendingStart = position;
                }
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    parent.getItemOffsets(child, insets);
                    int w = child.getMeasuredWidth();
                    int h = child.getMeasuredHeight();
                    int left;
                    int top;
                    if (vertical) {
                        left = crossStart + column * cell + insets.left + lp.leftMargin;
                        top = position + insets.top + lp.topMargin;
                        rowLength = Math.max(rowLength, h + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin);
                    } else {
                        left = position + insets.left + lp.leftMargin;
                        top = crossStart + column * cell + insets.top + lp.topMargin;
                        rowLength = Math.max(rowLength, w + insets.left + insets.right + lp.leftMargin + lp.rightMargin);
                    }
                    child.layout(left, top, left + w, top + h);
                }
                column += span;
                if (column == spanCount || i == views.size() - 1) {
                    position += rowLength;
                    rowLength = 0;
                    column = 0;
                }
            }
            View pendingView = pendingStart < 0 ? null : viewAt(parent, pendingPosition);
            if (pendingView != null && pendingReveal) {
                parent.scrollMainTo(parent.revealScroll(pendingView));
            } else if (pendingView != null) {
                parent.scrollMainTo(pendingStart - (vertical ? parent.getPaddingTop() : parent.getPaddingLeft()) - pendingOffset);
            } else {
                parent.scrollMainTo(parent.mainScroll());
            }
            if (pendingView != null || pendingPosition >= parent.holders.size()) {
                pendingPosition = NO_POSITION;
                pendingReveal = false;
            }
        }

        /** How many of the spanCount cells of a row the item takes. */
        int spanOf(RecyclerView parent, View child) {
            return 1;
        }

        private View viewAt(RecyclerView parent, int position) {
            ViewHolder holder = position >= 0 && position < parent.holders.size() ? parent.holders.get(position) : null;
            return holder == null ? null : holder.itemView;
        }

        /** The position of the first item at least partly in view, or NO_POSITION. */
        int firstVisiblePosition() {
            if (recyclerView == null) {
                return NO_POSITION;
            }
            RecyclerView parent = recyclerView;
            boolean vertical = orientation == LinearLayoutManager.VERTICAL;
            int scroll = parent.mainScroll();
            int extent = vertical ? parent.getHeight() : parent.getWidth();
            for (View child : orderedItems(parent)) {
                int start = vertical ? child.getTop() : child.getLeft();
                int end = vertical ? child.getBottom() : child.getRight();
                if (child.getVisibility() != GONE && end > scroll && start < scroll + extent) {
                    return parent.getChildAdapterPosition(child);
                }
            }
            return NO_POSITION;
        }
    }

    /** Adds space around items. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** The state of a layout pass, handed to item decorations. */
    public static class State {
    }

    /** Takes removed items away; the list removes a view once its animator reports the removal finished. */
    public abstract static class ItemAnimator {
        /** Starts taking the removed holder's view away; reports the end through removalFinished. */
        abstract void animateRemoval(ViewHolder holder);

        final void removalFinished(ViewHolder holder) {
            if (holder.removingFrom != null) {
                holder.removingFrom.removalFinished(holder);
            }
        }
    }
}
