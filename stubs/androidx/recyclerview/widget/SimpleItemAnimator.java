// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator (AndroidX is not on Maven Central): only what this app calls.
package androidx.recyclerview.widget;

/** An item animator that is told of each removed holder and reports when its view may go. */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {

    /** Takes the holder's view away; it must call dispatchRemoveFinished when done. */
    public abstract boolean animateRemove(RecyclerView.ViewHolder holder);

    /** Reports that the removed holder's view may leave the list now. */
    public final void dispatchRemoveFinished(RecyclerView.ViewHolder holder) {
        removalFinished(holder);
    }

    @Override
    final void animateRemoval(RecyclerView.ViewHolder holder) {
        animateRemove(holder);
    }
}
