/*
 * Gives typed access to the a_purchase_time_out_activity layout, whose root is a FrameLayout
 * holding an AppCompatButton under R.id.repeat_button. inflate and inflateInto build the tree and
 * pass it to bind; bind also accepts a tree inflated elsewhere, and it alone calls the private
 * constructor.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class APurchaseTimeOutActivityBinding implements ViewBinding {
    private final FrameLayout root;

    public final AppCompatButton repeatButton;

    private APurchaseTimeOutActivityBinding(FrameLayout root, AppCompatButton repeatButton) {
        this.root = root;
        this.repeatButton = repeatButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * container must be non-null when attachToContainer is true, because addView is called on it.
     */
    public static APurchaseTimeOutActivityBinding inflateInto(LayoutInflater inflater,
            ViewGroup container, boolean attachToContainer) {
        final View root = inflater.inflate(R.layout.a_purchase_time_out_activity, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    public static APurchaseTimeOutActivityBinding bind(View root) {
        AppCompatButton repeatButton;
        final int id = R.id.repeat_button;
        repeatButton = ViewBindings.findChildViewById(root, id);
        // Binding fails at once: the message carries the full resource name of repeat_button, not
        // just its number.
        if (repeatButton == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        return new APurchaseTimeOutActivityBinding((FrameLayout) root, repeatButton);
    }

    /**
     * Returns a detached tree; the caller attaches getRoot() itself.
     */
    public static APurchaseTimeOutActivityBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }
}
