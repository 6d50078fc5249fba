// Stand-in for androidx.core.widget.NestedScrollView (AndroidX is not on Maven Central): only what this app calls.
// A vertically scrolling frame; the framework ScrollView does the scrolling.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
