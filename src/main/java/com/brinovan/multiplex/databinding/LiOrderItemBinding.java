/*
 * Binds the li_order_item view tree. bind looks up one ImageView and two TextViews below the root
 * by id, in a fixed order, and passes them with the root to the private constructor. Both inflate
 * methods only create the tree and then delegate to bind.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiOrderItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView removeOrderItem;

  public final TextView tvOrderItemCountPrice;

  public final TextView tvOrderItemTitle;

  private LiOrderItemBinding(ConstraintLayout rootView,
      ImageView removeOrderItem, TextView tvOrderItemCountPrice,
      TextView tvOrderItemTitle) {
    this.rootView = rootView;
    this.removeOrderItem = removeOrderItem;
    this.tvOrderItemCountPrice = tvOrderItemCountPrice;
    this.tvOrderItemTitle = tvOrderItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the inflated root gets no layout parameters
   * from a parent.
   */
  public static LiOrderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiOrderItemBinding bind(View rootView) {
    // Overwritten before each lookup, so a break leaves it at the missing view's id for the error
    // message.
    int id;
    missingId: {
      id = R.id.removeOrderItem;
      ImageView removeOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (removeOrderItem == null) {
        break missingId;
      }

      id = R.id.tvOrderItemCountPrice;
      TextView tvOrderItemCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemCountPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderItemTitle;
      TextView tvOrderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiOrderItemBinding((ConstraintLayout) rootView, removeOrderItem,
          tvOrderItemCountPrice, tvOrderItemTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception names
    // the view. For example, it names tvOrderItemTitle when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
