/*
 * Binds a ConstraintLayout that holds a labelView TextView and a primary TextView. inflate creates
 * the tree, and bind resolves label_view and then primary, constructing the holder only after both
 * are found. Otherwise bind throws NullPointerException with the missing id's resource name.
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

public final class LabeledViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView primary;

  private LabeledViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelView, @NonNull TextView primary) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done with addView instead,
    // so the returned binding's root is always the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.labeled_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded, so labelView and primary are
      // non-null in every instance. The cast additionally requires the root to be a
      // ConstraintLayout.
      return new LabeledViewLayoutBinding((ConstraintLayout) rootView, labelView, primary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
