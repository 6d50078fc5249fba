// Stand-in for androidx.appcompat.widget.AppCompatImageView (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's ImageView, as AppCompat names it. */
public class AppCompatImageView extends android.widget.ImageView {

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
