// Stand-in for androidx.core.view.ViewCompat (AndroidX is not on Maven Central): only what this app calls.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

public class ViewCompat {

    protected ViewCompat() {
    }

    public static void setBackgroundTintList(View view, ColorStateList tintList) {
        view.setBackgroundTintList(tintList);
    }
}
