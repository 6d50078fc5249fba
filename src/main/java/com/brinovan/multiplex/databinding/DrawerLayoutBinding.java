/*
 * Binds the drawer layout, whose DrawerLayout root carries a FrameLayout and a NavigationView.
 * Unlike the other child fields, drawerLayout is not looked up: bind reuses the root view for it,
 * so drawerLayout and getRoot() refer to the same object.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brinovan.multiplex.R;

public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout catchThePopcorn;

  /**
   * Same instance as rootView, not found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private DrawerLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout catchThePopcorn, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.catchThePopcorn = catchThePopcorn;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment, when asked for, is done by
    // addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.catchThePopcorn;
      FrameLayout catchThePopcorn = ViewBindings.findChildViewById(rootView, R.id.catchThePopcorn);
      if (catchThePopcorn == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a root that is not a DrawerLayout
      // throws ClassCastException after catchThePopcorn is found but before nav_view is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same object, once for getRoot and once for the
      // public field.
      return new DrawerLayoutBinding((DrawerLayout) rootView, catchThePopcorn, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
