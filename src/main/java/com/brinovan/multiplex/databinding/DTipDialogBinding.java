/*
 * Wraps the d_tip_dialog layout, exposing an image view, a text view and the LinearLayout root.
 * bind resolves the two children by ID. The container field is not looked up but taken from the
 * root view itself, so container and getRoot return the same object.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout container;

  private DTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tip, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.tip = tip;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root manually if asked, which needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.d_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the view that was not found, for example R.id.tip when only
    // the icon exists. That ID's resource name goes into the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // This is the same object as the root; no ID lookup is done for it.
      LinearLayout container = (LinearLayout) rootView;

      return new DTipDialogBinding((LinearLayout) rootView, icon, tip, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
