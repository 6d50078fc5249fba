/*
 * Binds the a_discount_fragment layout, a CoordinatorLayout root holding an app bar, an app-bar
 * image, a list and a toolbar. inflate builds the tree and passes it to bind. bind looks up each
 * child by ID in a fixed order and either returns the filled binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.AppBarImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ADiscountFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final AppBarImageView discountImage;

  public final RecyclerView discountRecyclerView;

  public final Toolbar toolbar;

  /**
   * Private, so the only instances are those bind builds after all four lookups succeed.
   */
  private ADiscountFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      AppBarImageView discountImage, RecyclerView discountRecyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.discountImage = discountImage;
    this.discountRecyclerView = discountRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ADiscountFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation, so the result of inflate is the layout's own root
   * rather than the parent; that root is what bind receives.
   */
  public static ADiscountFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_discount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error: when several views are missing, the message names the
   * earliest in this sequence.
   */
  public static ADiscountFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById is generic, so this line assigns the result straight to AppBarImageView
      // with no cast; a view of another type under this ID would fail with ClassCastException
      // rather than the missing-ID error.
      id = R.id.discount_image;
      AppBarImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discount_recycler_view;
      RecyclerView discountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discountRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ADiscountFragmentBinding((CoordinatorLayout) rootView, appBar, discountImage,
          discountRecyclerView, toolbar);
    }
    // For example, if discount_image is missing, id is R.id.discount_image and the recycler and
    // toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
