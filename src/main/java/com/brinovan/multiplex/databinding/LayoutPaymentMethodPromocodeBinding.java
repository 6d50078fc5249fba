/*
 * Binds a LinearLayout-rooted layout that contains one AppCompatButton, exposed as
 * loginGrayButton. The inflate overloads inflate the layout and call bind. bind looks up
 * btn_login_gray and either builds the binding or throws NullPointerException naming that id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentMethodPromocodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name differs from the layout id btn_login_gray, so search the layout for that id
     * rather than for the field name.
     */
    @NonNull
    public final AppCompatButton loginGrayButton;

    private LayoutPaymentMethodPromocodeBinding(@NonNull LinearLayout rootView,
                                                @NonNull AppCompatButton loginGrayButton) {
        this.rootView = rootView;
        this.loginGrayButton = loginGrayButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaymentMethodPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentMethodPromocodeBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; false
        // leaves attaching to the caller.
        View root = inflater.inflate(R.layout.layout_payment_method_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaymentMethodPromocodeBinding bind(@NonNull View rootView) {
        // Breaks out of the block as soon as a required view is missing.
        int id;
        missingId:
        {
            // With a single required child, btn_login_gray is the only id this block can ever
            // report as missing.
            id = R.id.btn_login_gray;
            AppCompatButton loginGrayButton = ViewBindings.findChildViewById(rootView, id);
            if (loginGrayButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException even when the button exists.
            return new LayoutPaymentMethodPromocodeBinding((LinearLayout) rootView, loginGrayButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
