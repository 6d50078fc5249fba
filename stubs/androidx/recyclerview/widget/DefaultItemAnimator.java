// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX is not on Maven Central): only what this app calls.
package androidx.recyclerview.widget;

import android.view.View;

/** Fades removed items out. */
public class DefaultItemAnimator extends SimpleItemAnimator {

    private static final long REMOVE_DURATION = 120;

    public DefaultItemAnimator() {
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(REMOVE_DURATION).withEndAction(() -> {
            view.setAlpha(1f);
            dispatchRemoveFinished(holder);
        }).start();
        return true;
    }
}
