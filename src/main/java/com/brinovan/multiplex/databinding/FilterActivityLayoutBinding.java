/*
 * Binds the filter_activity_layout tree, rooted at a LinearLayout, to six typed views: three
 * TextViews, a FrameLayout, an ImageView and a nested LinearLayout. inflate builds the tree and
 * passes it to bind. bind finds each view under the root in a fixed order and either returns a
 * binding holding all six or throws naming the first missing id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FilterActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout root; bind casts the passed view to this type, so
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView clearOut;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView titleView;

  private FilterActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView apply,
      @NonNull TextView clearOut, @NonNull FrameLayout container, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout4, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.apply = apply;
    this.clearOut = clearOut;
    this.container = container;
    this.image = image;
    this.linearLayout4 = linearLayout4;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding is done separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterActivityLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, R.id.apply);
      if (apply == null) {
        break missingId;
      }

      id = R.id.clear_out;
      TextView clearOut = ViewBindings.findChildViewById(rootView, R.id.clear_out);
      if (clearOut == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // linearLayout4 is checked fifth, so if it and title_view are both absent, linearLayout4 is
      // the id reported.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      return new FilterActivityLayoutBinding((LinearLayout) rootView, apply, clearOut, container,
          image, linearLayout4, titleView);
    }
    // The name comes from the id left by the failed step, so the message points at the exact view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
