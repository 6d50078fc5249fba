/*
 * Wraps the inflated a_promo layout so callers reach its views as typed fields: the
 * ConstraintLayout root and the FrameLayout found under R.id.contentContainer. Both inflate and
 * inflateInto hand the new tree to bind, which is the one place instances are built, so
 * contentContainer is never null in a returned object.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class APromoBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout contentContainer;

    private APromoBinding(ConstraintLayout root, FrameLayout contentContainer) {
        this.root = root;
        this.contentContainer = contentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static APromoBinding inflateInto(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        // attachToRoot is false so inflate returns the layout's own root rather than the
        // container; bind needs that root, and attachment, when asked for, is done by addView.
        final View root = inflater.inflate(R.layout.a_promo, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    public static APromoBinding bind(View root) {
        FrameLayout contentContainer;
        final int id = R.id.contentContainer;
        contentContainer = ViewBindings.findChildViewById(root, id);
        if (contentContainer == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        return new APromoBinding((ConstraintLayout) root, contentContainer);
    }

    public static APromoBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }
}
