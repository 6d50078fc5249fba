// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's Toolbar, as AppCompat names it: an activity's action bar through AppCompatActivity.setSupportActionBar. */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
