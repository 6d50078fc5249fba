// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (AndroidX is not on Maven Central): only what
// this app calls. It has no motion scene, so no transition runs and its listener is never called.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionLayout extends ConstraintLayout {

    /** Told of the progress of transitions between the scene's states. */
    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);

        void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress);
    }

    private TransitionListener transitionListener;

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionListener(TransitionListener listener) {
        transitionListener = listener;
    }
}
