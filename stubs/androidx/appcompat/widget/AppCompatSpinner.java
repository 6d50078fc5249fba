// Stand-in for androidx.appcompat.widget.AppCompatSpinner (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's Spinner, as AppCompat names it. */
public class AppCompatSpinner extends android.widget.Spinner {

    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
