// Stand-in for androidx.fragment.app.DialogFragment (AndroidX is not on Maven Central): only what this app calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A fragment shown in a framework {@link Dialog}: the dialog holds the fragment's view, shows while the
 * fragment is started, and dismissing it removes the fragment. Added into a container, it is a plain fragment.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;

    private int style = STYLE_NORMAL;
    private int theme;
    private boolean cancelable = true;
    private boolean showsDialog = true;
    private Dialog dialog;
    private boolean dismissed;
    private boolean viewDestroyed;

    public DialogFragment() {
    }

    /** The style (STYLE_NORMAL, STYLE_NO_TITLE) and theme (0 for the default) of the dialog to come. */
    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    /** Adds the fragment to {@code manager} under {@code tag}, which shows its dialog. */
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(false);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /** Makes the dialog; by default a plain {@link Dialog} with the theme given to setStyle. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) {
            dismissInternal(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            viewDestroyed = false;
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            viewDestroyed = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!dismissed) {
                onDismiss(dialog);
            }
            dialog = null;
        }
    }

    /** A dialog fragment added without a container shows a dialog; one added into a container does not. */
    @Override
    void performAttach(FragmentManager fragmentManager) {
        showsDialog = containerId == 0;
        dismissed = false;
        viewDestroyed = false;
        super.performAttach(fragmentManager);
    }

    /** Makes the dialog before the view, so that the view is inflated in the dialog's context. */
    @Override
    LayoutInflater makeLayoutInflater() {
        if (!showsDialog) {
            return super.makeLayoutInflater();
        }
        dialog = onCreateDialog(null);
        if (style == STYLE_NO_TITLE) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setOwnerActivity(requireActivity());
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    void afterViewCreated() {
        View view = getView();
        if (dialog != null && view != null) {
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            dialog.setContentView(view);
        }
    }

    private void dismissInternal(boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!fromOnDismiss) {
                onDismiss(dialog);
            }
        }
        viewDestroyed = true;
        if (manager != null) {
            manager.beginTransaction().remove(this).commit();
        }
    }
}
