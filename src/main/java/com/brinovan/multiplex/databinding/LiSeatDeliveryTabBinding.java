/*
 * Binds the li_seat_delivery_tab layout, whose root is a FrameLayout, to a divider, two
 * AppCompatImageViews and a title TextView. The inflate overloads create the tree and pass it to
 * bind. bind resolves each child by id and either returns a fully populated instance or throws.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiSeatDeliveryTabBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and returned by getRoot with its FrameLayout type.
   */
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View divider;

  public final AppCompatImageView imvExpandArrow;

  public final AppCompatImageView imvTab;

  public final TextView tvTabTitle;

  private LiSeatDeliveryTabBinding(FrameLayout rootView, View divider,
      AppCompatImageView imvExpandArrow, AppCompatImageView imvTab,
      TextView tvTabTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imvExpandArrow = imvExpandArrow;
    this.imvTab = imvTab;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiSeatDeliveryTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiSeatDeliveryTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_seat_delivery_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiSeatDeliveryTabBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: divider, imvExpandArrow, imvTab, tvTabTitle. The first null
      // ends the block, so later ids are not checked and only one missing view is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvExpandArrow;
      AppCompatImageView imvExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvExpandArrow == null) {
        break missingId;
      }

      id = R.id.imvTab;
      AppCompatImageView imvTab = ViewBindings.findChildViewById(rootView, id);
      if (imvTab == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so only the root cast is left to fail; a root that is not a
      // FrameLayout throws ClassCastException.
      return new LiSeatDeliveryTabBinding((FrameLayout) rootView, divider, imvExpandArrow, imvTab,
          tvTabTitle);
    }
    // The exception is a NullPointerException carrying the missing view's resource name, not a
    // null dereference inside this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
