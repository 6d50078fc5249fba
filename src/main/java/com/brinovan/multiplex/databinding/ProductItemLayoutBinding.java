/*
 * Binds product_item_layout, a ConstraintLayout root holding three TextViews, to typed fields.
 * Both inflate overloads create the views and pass the root to bind. bind finds each child by id
 * and builds the binding only when all three exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countAndPrice;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView removeBtn;

  private ProductItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countAndPrice, @NonNull TextView description, @NonNull TextView removeBtn) {
    this.rootView = rootView;
    this.countAndPrice = countAndPrice;
    this.description = description;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookup order is count_and_price, description, remove_btn. Each step reassigns id before
    // searching, so a break carries exactly the id that failed.
    missingId: {
      id = R.id.count_and_price;
      TextView countAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (countAndPrice == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // This runs only after all three children were found. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of reaching the missing-id message.
      return new ProductItemLayoutBinding((ConstraintLayout) rootView, countAndPrice, description,
          removeBtn);
    }
    // id holds the failing lookup and is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
