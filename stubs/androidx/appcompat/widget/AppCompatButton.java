// Stand-in for androidx.appcompat.widget.AppCompatButton (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's Button, as AppCompat names it. */
public class AppCompatButton extends android.widget.Button {

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
