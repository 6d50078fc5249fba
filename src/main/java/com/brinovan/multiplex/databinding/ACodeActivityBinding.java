/*
 * Wraps the a_code_activity layout, a ConstraintLayout root with an app bar, a view pager and a
 * toolbar, in typed fields. inflate creates the tree and hands it to bind. bind checks the app
 * bar, pager and toolbar in that order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ACodeActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ViewPager pager;

  public final Toolbar toolbar;

  private ACodeActivityBinding(ConstraintLayout rootView, AppBarLayout appBar, ViewPager pager,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ACodeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here; addView follows only when attachToParent is true,
   * and it throws if parent is null.
   */
  public static ACodeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ACodeActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The appBar field is read from the ID appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ACodeActivityBinding((ConstraintLayout) rootView, appBar, pager, toolbar);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
