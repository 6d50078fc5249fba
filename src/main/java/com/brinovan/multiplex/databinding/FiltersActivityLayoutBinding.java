/*
 * Binds the filters_activity_layout tree, rooted at a LinearLayout, to five views: an
 * AppCompatButton, a RelativeLayout, a TabLayout, a Toolbar and a ViewPager. Both inflate
 * overloads end in bind, and bind is also the entry point for a tree inflated elsewhere. It checks
 * each id in order and builds the binding only once all five are found, so a caller may use every
 * field without null checks.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinovan.multiplex.R;

public final class FiltersActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FiltersActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton apply, @NonNull RelativeLayout bottomSheet,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.apply = apply;
    this.bottomSheet = bottomSheet;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching is left to addView, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.filters_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersActivityLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.apply;
      AppCompatButton apply = ViewBindings.findChildViewById(rootView, R.id.apply);
      if (apply == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // view_pager is checked last, so it is reported only when the other four views were all
      // found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new FiltersActivityLayoutBinding((LinearLayout) rootView, apply, bottomSheet, tabs,
          toolbar, viewPager);
    }
    // The break leaves id at the failing lookup's value, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
