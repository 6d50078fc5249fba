/*
 * Wraps the discount screen layout: a CoordinatorLayout root holding a collapsing app bar with an
 * image and a toolbar, a RecyclerView and a NotConnectionView, each exposed as a final field. Both
 * inflate overloads end in bind, and bind can also take a view inflated elsewhere. bind looks up
 * every required child first and only then casts the root and builds the object, so a returned
 * binding has all six views set.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.AppBarImageView;
import com.brinovan.multiplex.views.NotConnectionView;

public final class DiscountActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same view that was passed to bind, narrowed
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout cToolbar;

  @NonNull
  public final AppBarImageView discountImage;

  @NonNull
  public final RecyclerView discountRecyclerView;

  @NonNull
  public final NotConnectionView emptyView;

  @NonNull
  public final Toolbar toolbar;

  private DiscountActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout cToolbar,
      @NonNull AppBarImageView discountImage, @NonNull RecyclerView discountRecyclerView,
      @NonNull NotConnectionView emptyView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cToolbar = cToolbar;
    this.discountImage = discountImage;
    this.discountRecyclerView = discountRecyclerView;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root get layout params sized for it; attachToRoot is false so the
    // inflater returns the layout's own root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.discount_activity_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView and records its id first, so the error
      // below names the earliest missing view in this order: appBar, cToolbar, discount_image,
      // discount_recycler_view, empty_view, toolbar.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cToolbar;
      CollapsingToolbarLayout cToolbar = ViewBindings.findChildViewById(rootView, R.id.cToolbar);
      if (cToolbar == null) {
        break missingId;
      }

      id = R.id.discount_image;
      AppBarImageView discountImage = ViewBindings.findChildViewById(rootView, R.id.discount_image);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discount_recycler_view;
      RecyclerView discountRecyclerView = ViewBindings.findChildViewById(rootView, R.id.discount_recycler_view);
      if (discountRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      NotConnectionView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a CoordinatorLayout
      // throws ClassCastException rather than the missing-view error.
      return new DiscountActivityLayoutBinding((CoordinatorLayout) rootView, appBar, cToolbar,
          discountImage, discountRecyclerView, emptyView, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
