/*
 * Gives typed access to the a_tickets layout. It holds an AppBarLayout with a Toolbar, a TabLayout
 * with two TabItem children looked up by their own IDs, and a FrameLayout. inflate builds the tree
 * without attaching it, adds it to the parent only on request, and passes it to bind. bind checks
 * all six required children and either constructs the holder or throws naming the first absent
 * one. The root is cast to LinearLayout, so the layout's top element must be of that class.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brinovan.multiplex.R;

public final class ATicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabLayout orderHistoryTabs;

  @NonNull
  public final TabItem tabBar;

  @NonNull
  public final TabItem tabTickets;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only route to an instance is bind, which has already proven every argument
   * non-null.
   */
  private ATicketsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout contentFrame, @NonNull TabLayout orderHistoryTabs,
      @NonNull TabItem tabBar, @NonNull TabItem tabTickets, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.orderHistoryTabs = orderHistoryTabs;
    this.tabBar = tabBar;
    this.tabTickets = tabTickets;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for the root's layout parameters here; attachment happens below
    // and only when asked for, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.a_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, appBarLayout through toolbar; the first null exits the block
    // with id still holding that ID, so the error names exactly one view even when several are
    // absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.order_history_tabs;
      TabLayout orderHistoryTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryTabs == null) {
        break missingId;
      }

      id = R.id.tabBar;
      // Each TabItem is searched for in the whole tree by its own ID, not through
      // orderHistoryTabs, so bind does not check which TabLayout it belongs to.
      TabItem tabBar = (TabItem) ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tabTickets;
      TabItem tabTickets = (TabItem) ViewBindings.findChildViewById(rootView, id);
      if (tabTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ATicketsBinding((LinearLayout) rootView, appBarLayout, contentFrame,
          orderHistoryTabs, tabBar, tabTickets, toolbar);
    }
    // Turns the numeric ID into its resource name, so the message reads like
    // com.brinovan.multiplex:id/tabBar rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
