/*
 * Binds the round action button layout: bind finds the CardView btn and its image and stores them
 * with the FrameLayout root. btn is searched first, so when both are missing the
 * NullPointerException names btn. The root cast fails with ClassCastException if the layout root
 * is another type.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewRoundActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btn;

  @NonNull
  public final AppCompatImageView btnImage;

  private ViewRoundActionButtonBinding(@NonNull FrameLayout rootView, @NonNull CardView btn,
      @NonNull AppCompatImageView btnImage) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnImage = btnImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so layout params come from the parent while bind receives
    // the layout's root. If attachToParent is true and the parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.view_round_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundActionButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btn;
      CardView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // btnImage is searched from the root, like btn, so it is found at any depth below the root,
      // not only inside btn.
      id = R.id.btnImage;
      AppCompatImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      return new ViewRoundActionButtonBinding((FrameLayout) rootView, btn, btnImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
