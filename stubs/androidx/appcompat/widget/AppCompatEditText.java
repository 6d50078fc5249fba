// Stand-in for androidx.appcompat.widget.AppCompatEditText (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's EditText, as AppCompat names it. */
public class AppCompatEditText extends android.widget.EditText {

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
