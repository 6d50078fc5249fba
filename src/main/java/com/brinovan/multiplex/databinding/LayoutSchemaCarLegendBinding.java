/*
 * Binds a legend row rooted in a ConstraintLayout, with an icon AppCompatImageView and price and
 * title TextViews. inflate produces the view tree, and bind fetches imv, tv_price and tv_title in
 * that order. The holder is constructed only when all three exist, so its fields are never null.
 * If a child is missing, the first missing id in that order is reported in a NullPointerException.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSchemaCarLegendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field is exposed as icon although the layout id is imv; likewise price and title map to
     * tv_price and tv_title.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    private LayoutSchemaCarLegendBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView icon, @NonNull TextView price,
                                         @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSchemaCarLegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSchemaCarLegendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_schema_car_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSchemaCarLegendBinding bind(@NonNull View rootView) {
        // Breaks out of the block as soon as a required view is missing.
        int id;
        missingId:
        {
            // If imv and tv_title are both absent, the break happens here with id still set to
            // imv, so only imv is named in the exception.
            id = R.id.imv;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This cast runs after all three lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new LayoutSchemaCarLegendBinding((ConstraintLayout) rootView, icon, price, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
