/*
 * Binds the filter_view_layout tree, rooted at a LinearLayout, to a TextView, a CounterView and
 * two ImageViews. The inflate overloads create the tree and delegate to bind. bind looks up about,
 * count_view, image and next_btn in that order and returns a binding only when all four are
 * present; otherwise it throws naming the first absent id.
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
import com.brinovan.multiplex.views.CounterView;

public final class FilterViewLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final CounterView countView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView nextBtn;

  /**
   * Called only from bind with four non-null views, which keeps every public field non-null.
   */
  private FilterViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull CounterView countView, @NonNull ImageView image, @NonNull ImageView nextBtn) {
    this.rootView = rootView;
    this.about = about;
    this.countView = countView;
    this.image = image;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, R.id.about);
      if (about == null) {
        break missingId;
      }

      id = R.id.count_view;
      CounterView countView = ViewBindings.findChildViewById(rootView, R.id.count_view);
      if (countView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, R.id.next_btn);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new FilterViewLayoutBinding((LinearLayout) rootView, about, countView, image, nextBtn);
    }
    // id holds the last id assigned before the break, for example count_view when about was found
    // and count_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
