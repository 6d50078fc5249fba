/*
 * Wraps the a_list_layout layout, whose root is a SwipeRefreshLayout holding an empty-state view,
 * a list, a no-connection view, a progress bar and an update view. inflate builds the tree and
 * hands it to bind. bind looks up the children by ID, takes the swipe layout from the root itself,
 * and throws a NullPointerException naming the first missing ID.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.EmptyOrderView;
import com.brinovan.multiplex.views.NotConnectionView;
import com.brinovan.multiplex.views.UpdateAppView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AListLayoutBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final EmptyOrderView emptyOrderView;

  public final RecyclerView listRecycler;

  public final NotConnectionView notConnectionView;

  public final ProgressBar progressBar;

  /**
   * Set from the same object as rootView, so both fields point at one view.
   */
  public final SwipeRefreshLayout swipeLayout;

  public final UpdateAppView updateView;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private AListLayoutBinding(SwipeRefreshLayout rootView, EmptyOrderView emptyOrderView,
      RecyclerView listRecycler, NotConnectionView notConnectionView, ProgressBar progressBar,
      SwipeRefreshLayout swipeLayout, UpdateAppView updateView) {
    this.rootView = rootView;
    this.emptyOrderView = emptyOrderView;
    this.listRecycler = listRecycler;
    this.notConnectionView = notConnectionView;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.updateView = updateView;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static AListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params at inflation; the root is attached only when
   * attachToParent is true.
   */
  public static AListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the search, so only that view is named
   * in the error.
   */
  public static AListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_order_view;
      EmptyOrderView emptyOrderView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderView == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.not_connection_view;
      NotConnectionView notConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (notConnectionView == null) {
        break missingId;
      }

      // This ID is progressBar in camelCase, unlike the snake_case IDs around it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the swipe layout, being the root, is
      // taken by cast with no ID check; a root of another type throws ClassCastException here,
      // after four lookups have already succeeded.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.update_view;
      UpdateAppView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      return new AListLayoutBinding((SwipeRefreshLayout) rootView, emptyOrderView, listRecycler,
          notConnectionView, progressBar, swipeLayout, updateView);
    }
    // Because the cast step does not change id, a missing update_view still leaves id at
    // R.id.update_view for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
