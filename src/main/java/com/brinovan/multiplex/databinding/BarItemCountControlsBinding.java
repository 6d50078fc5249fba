/*
 * Holds typed references to the bar_item_count_controls layout: two image views and a count
 * TextView inside a ConstraintLayout. Either inflate overload inflates the layout and hands its
 * root to bind, which fetches btnAddBarItem, btnRemoveBarItem and tvBarItemCount in that order. A
 * binding is created only when all three exist; otherwise bind throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class BarItemCountControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnAddBarItem;

  @NonNull
  public final AppCompatImageView btnRemoveBarItem;

  @NonNull
  public final TextView tvBarItemCount;

  /**
   * Private, so every instance passes through the lookups in bind.
   */
  private BarItemCountControlsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView btnAddBarItem, @NonNull AppCompatImageView btnRemoveBarItem,
      @NonNull TextView tvBarItemCount) {
    this.root = root;
    this.btnAddBarItem = btnAddBarItem;
    this.btnRemoveBarItem = btnRemoveBarItem;
    this.tvBarItemCount = tvBarItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BarItemCountControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarItemCountControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated attached; parent only gives layout parameters, and addView
    // attaches only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bar_item_count_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarItemCountControlsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id tracks the lookup in progress. If btnRemoveBarItem is missing, the block exits before
    // tvBarItemCount is tried, and the error names btnRemoveBarItem.
    missingId: {
      id = R.id.btnAddBarItem;
      AppCompatImageView btnAddBarItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBarItem == null) {
        break missingId;
      }

      id = R.id.btnRemoveBarItem;
      AppCompatImageView btnRemoveBarItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveBarItem == null) {
        break missingId;
      }

      id = R.id.tvBarItemCount;
      TextView tvBarItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBarItemCount == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new BarItemCountControlsBinding((ConstraintLayout) rootView, btnAddBarItem,
          btnRemoveBarItem, tvBarItemCount);
    }
    // The full resource name is used, such as com.brinovan.multiplex:id/tvBarItemCount, so the
    // message shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
