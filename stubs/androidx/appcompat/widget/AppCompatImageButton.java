// Stand-in for androidx.appcompat.widget.AppCompatImageButton (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's ImageButton, as AppCompat names it. */
public class AppCompatImageButton extends android.widget.ImageButton {

    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
