/*
 * Binds the type info layout: bind finds a CardView container and an info button image in the
 * FrameLayout root and stores both with it. container is searched first, so when both are missing
 * the NullPointerException names container. getRoot returns the root passed to bind.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewTypeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView infoButton;

  private ViewTypeInfoBinding(@NonNull FrameLayout rootView, @NonNull CardView container,
      @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.container = container;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives this layout's FrameLayout root.
    // Attaching it afterwards keeps the same object.
    View root = inflater.inflate(R.layout.view_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This is reached only after container is found. If info_button is missing, id now holds its
      // value for the message.
      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ViewTypeInfoBinding((FrameLayout) rootView, container, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
