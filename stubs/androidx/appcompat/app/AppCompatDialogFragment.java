// Stand-in for androidx.appcompat.app.AppCompatDialogFragment (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.app;

import androidx.fragment.app.DialogFragment;

/** A {@link DialogFragment}, as AppCompat names it. */
public class AppCompatDialogFragment extends DialogFragment {

    public AppCompatDialogFragment() {
    }
}
