// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX is not on Maven Central): only what
// this app calls. It holds one content view; pulling down while the content is at its top asks its listener to
// refresh, and a spinner shows at the top while it is refreshing.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {

    /** Told when the user has pulled to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int PULL_DISTANCE_DP = 64;
    private static final int SPINNER_SIZE_DP = 40;

    private OnRefreshListener listener;
    private boolean refreshing;
    private ProgressBar spinner;
    private final int touchSlop;
    private final int pullDistance;
    private float downY;
    private boolean pulling;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = Math.round(PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the spinner; it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && (spinner == null || spinner.getParent() != this)) {
            if (spinner == null) {
                spinner = new ProgressBar(getContext());
                spinner.setIndeterminate(true);
            }
            int size = Math.round(SPINNER_SIZE_DP * getResources().getDisplayMetrics().density);
            addView(spinner, new LayoutParams(size, size));
        }
        if (spinner != null) {
            spinner.setVisibility(refreshing ? VISIBLE : GONE);
            spinner.bringToFront();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View content = content();
        if (content != null) {
            content.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        if (spinner != null && spinner.getParent() == this) {
            int size = spinner.getLayoutParams().width;
            spinner.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
        if (spinner != null && spinner.getParent() == this) {
            int left = (r - l - spinner.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + spinner.getMeasuredHeight() / 2;
            spinner.layout(left, top, left + spinner.getMeasuredWidth(), top + spinner.getMeasuredHeight());
        }
    }

    private boolean contentCanScrollUp() {
        View content = content();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing || contentCanScrollUp()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return isEnabled() && !refreshing;
            case MotionEvent.ACTION_MOVE:
                return pulling;
            case MotionEvent.ACTION_UP:
                // No spinner follows the finger during the pull, and on release the listener is
                // called at once; in AndroidX SwipeRefreshLayout the spinner is dragged down with
                // the pull and onRefresh comes only after it has animated into place.
                boolean pulledFar = pulling && event.getY() - downY >= pullDistance;
                pulling = false;
                if (pulledFar && !refreshing) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
