/*
 * Binds a FrameLayout-rooted item layout with an image, two TextViews tvBarItem and
 * tvBarItemPrice, and an included count-controls sub-layout. bind looks up count_controls first
 * and wraps it in its own BarItemCountControlsBinding, then resolves the remaining three views. It
 * builds the holder only when all are present. Callers reach the nested views through the
 * countControls field, not through this class.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding for the included layout, created in bind from the view with id
   * count_controls rather than a raw view.
   */
  @NonNull
  public final BarItemCountControlsBinding countControls;

  @NonNull
  public final AppCompatImageView imvBarItem;

  @NonNull
  public final TextView tvBarItem;

  @NonNull
  public final TextView tvBarItemPrice;

  private LiBarItemBinding(@NonNull FrameLayout rootView,
      @NonNull BarItemCountControlsBinding countControls,
      @NonNull AppCompatImageView imvBarItem, @NonNull TextView tvBarItem,
      @NonNull TextView tvBarItemPrice) {
    this.rootView = rootView;
    this.countControls = countControls;
    this.imvBarItem = imvBarItem;
    this.tvBarItem = tvBarItem;
    this.tvBarItemPrice = tvBarItemPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBarItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.count_controls;
      // It is fetched as a plain View because it is only handed to the nested bind below, which
      // receives it as its root.
      View countControls = ViewBindings.findChildViewById(rootView, id);
      if (countControls == null) {
        break missingId;
      }
      // This call runs before the remaining lookups. Any exception from the nested bind propagates
      // out of this method uncaught, so a problem inside count_controls surfaces before a missing
      // imvBarItem would.
      BarItemCountControlsBinding binding_countControls = BarItemCountControlsBinding.bind(countControls);

      id = R.id.imvBarItem;
      AppCompatImageView imvBarItem = ViewBindings.findChildViewById(rootView, id);
      if (imvBarItem == null) {
        break missingId;
      }

      id = R.id.tvBarItem;
      TextView tvBarItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBarItem == null) {
        break missingId;
      }

      id = R.id.tvBarItemPrice;
      TextView tvBarItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBarItemPrice == null) {
        break missingId;
      }

      return new LiBarItemBinding((FrameLayout) rootView, binding_countControls, imvBarItem,
          tvBarItem, tvBarItemPrice);
    }
    // Only the four lookups in this method set id. Failures inside the nested bind never reach
    // this line, because they leave through the exception thrown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
