// Stand-in for androidx.appcompat.widget.AppCompatTextView (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's TextView, as AppCompat names it. */
public class AppCompatTextView extends android.widget.TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
