/*
 * Wraps the a_cinemas_fragment layout, a CoordinatorLayout root with a list, a no-connection view
 * and a swipe-refresh layout, in typed fields. inflate builds the tree and passes it to bind. bind
 * finds the three children by ID, in a fixed order, and stops at the first one absent.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.NotConnectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ACinemasFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView listRecycler;

  public final NotConnectionView notConnectionView;

  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private; bind is the only caller, so every field of a built instance holds a found view.
   */
  private ACinemasFragmentBinding(CoordinatorLayout rootView, RecyclerView listRecycler,
      NotConnectionView notConnectionView, SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.notConnectionView = notConnectionView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is left unattached.
   */
  public static ACinemasFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ACinemasFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_cinemas_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only below rootView, so none of the three views can be the root; a
   * root that is not a ViewGroup fails at the first lookup.
   */
  public static ACinemasFragmentBinding bind(View rootView) {
    int id;
    missingId: {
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

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ACinemasFragmentBinding((CoordinatorLayout) rootView, listRecycler,
          notConnectionView, swipeLayout);
    }
    // id holds whichever ID was tried last; for example, a missing swipe_layout leaves id at
    // R.id.swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
