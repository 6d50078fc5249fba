/*
 * Binds the type chip layout: bind finds, in this order, two CardViews (border and container) and
 * a title text inside the FrameLayout root, and keeps all four in final fields. The first absent
 * view ends the search, and its resource name goes into the NullPointerException. For example, if
 * border is present but container is missing, the message names container and title is never
 * searched.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewTypeChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView border;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView title;

  private ViewTypeChipBinding(@NonNull FrameLayout rootView, @NonNull CardView border,
      @NonNull CardView container, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching follows when asked for and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_type_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeChipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.border;
      CardView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // container is searched from the root, not from inside border, so it may sit anywhere below
      // the root.
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after all three
      // lookups succeed.
      return new ViewTypeChipBinding((FrameLayout) rootView, border, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
