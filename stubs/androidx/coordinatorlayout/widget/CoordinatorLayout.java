// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX is not on Maven Central): only what
// this app calls. It runs no behaviors: it lays its children out as a FrameLayout does.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
