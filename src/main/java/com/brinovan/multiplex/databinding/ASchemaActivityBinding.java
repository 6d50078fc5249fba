/*
 * Binds the a_schema_activity layout, a LinearLayout root with a FrameLayout under
 * R.id.contentFrame and an AppCompat Toolbar under R.id.toolbar. All creation goes through bind,
 * which checks both children before constructing, so both fields are non-null in every instance.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ASchemaActivityBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout contentFrame;

    public final Toolbar toolbar;

    private ASchemaActivityBinding(LinearLayout root, FrameLayout contentFrame, Toolbar toolbar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ASchemaActivityBinding inflateInto(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        final View root = inflater.inflate(R.layout.a_schema_activity, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    public static ASchemaActivityBinding bind(View root) {
        FrameLayout contentFrame;
        Toolbar toolbar;
        // One id variable is reused for each lookup; contentFrame is checked before toolbar, so
        // when both are absent the exception names contentFrame.
        int id = R.id.contentFrame;
        contentFrame = ViewBindings.findChildViewById(root, id);
        if (contentFrame == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.toolbar;
        toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // The LinearLayout cast comes after both lookups, so a root of another type raises
        // ClassCastException only once both children were found.
        return new ASchemaActivityBinding((LinearLayout) root, contentFrame, toolbar);
    }

    /**
     * Calls inflateInto with a null container and false; passing true here would call addView on
     * null.
     */
    public static ASchemaActivityBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }
}
