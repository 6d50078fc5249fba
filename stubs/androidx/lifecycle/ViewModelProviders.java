// Stand-in for androidx.lifecycle.ViewModelProviders (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The older way to get a {@link ViewModelProvider} of an activity or a fragment. */
public final class ViewModelProviders {

    private ViewModelProviders() {
    }

    public static ViewModelProvider of(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment, factory);
    }

    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }
}
