/*
 * Binds the f_unknown_order layout, rooted at a ConstraintLayout, to an AppCompatButton and an
 * AppCompatImageView. bind looks up btnUpdate and then imvError. It creates the binding only if
 * both are present, and otherwise throws with the missing id's resource name.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FUnknownOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatImageView imvError;

  private FUnknownOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatImageView imvError) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imvError = imvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FUnknownOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FUnknownOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.f_unknown_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FUnknownOrderBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are absent, only btnUpdate is reported, since the block breaks on the first
    // null.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imvError;
      AppCompatImageView imvError = ViewBindings.findChildViewById(rootView, id);
      if (imvError == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FUnknownOrderBinding((ConstraintLayout) rootView, btnUpdate, imvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
