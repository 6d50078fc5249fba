/*
 * Binds the a_discounts_activity layout, a LinearLayout root with a nested toolbar binding, an
 * empty-state view, a no-connection view, a list, a swipe-refresh layout and an update view.
 * inflate creates the tree and hands it to bind. bind resolves each child by ID in a fixed order
 * and wraps the app-bar subtree in its own ViewToolbarBinding. The first missing view ends binding
 * with a NullPointerException naming its ID.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.EmptyOrderView;
import com.brinovan.multiplex.views.NotConnectionView;
import com.brinovan.multiplex.views.UpdateAppView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ADiscountsActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds another binding rather than a view; its views are reached through this object, and its
   * root is the view found under R.id.appBar.
   */
  public final ViewToolbarBinding appBar;

  public final EmptyOrderView emptyOrderView;

  public final NotConnectionView notConnectionView;

  public final RecyclerView recyclerListDiscounts;

  public final SwipeRefreshLayout swipeLayout;

  public final UpdateAppView updateView;

  /**
   * Private; only bind calls it, after every lookup and the nested bind have returned.
   */
  private ADiscountsActivityBinding(LinearLayout rootView, ViewToolbarBinding appBar,
      EmptyOrderView emptyOrderView, NotConnectionView notConnectionView,
      RecyclerView recyclerListDiscounts, SwipeRefreshLayout swipeLayout,
      UpdateAppView updateView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyOrderView = emptyOrderView;
    this.notConnectionView = notConnectionView;
    this.recyclerListDiscounts = recyclerListDiscounts;
    this.swipeLayout = swipeLayout;
    this.updateView = updateView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ADiscountsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params at inflation; it is attached only when attachToParent is true.
   */
  public static ADiscountsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_discounts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ADiscountsActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // Found as a plain View because this class uses it only as the root passed to
      // ViewToolbarBinding.bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as it is, so it does not pass through the
      // missing-ID message below.
      ViewToolbarBinding appBar_binding = ViewToolbarBinding.bind(appBar);

      id = R.id.empty_order_view;
      EmptyOrderView emptyOrderView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderView == null) {
        break missingId;
      }

      id = R.id.not_connection_view;
      NotConnectionView notConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (notConnectionView == null) {
        break missingId;
      }

      id = R.id.recycler_list_discounts;
      RecyclerView recyclerListDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListDiscounts == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.update_view;
      UpdateAppView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ADiscountsActivityBinding((LinearLayout) rootView, appBar_binding, emptyOrderView,
          notConnectionView, recyclerListDiscounts, swipeLayout, updateView);
    }
    // id names the first lookup that returned null; for example, a missing update_view leaves it
    // at R.id.update_view after the other five succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
