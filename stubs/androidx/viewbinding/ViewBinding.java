// Stand-in for androidx.viewbinding.ViewBinding (AndroidX is not on Maven Central): the type of the binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
