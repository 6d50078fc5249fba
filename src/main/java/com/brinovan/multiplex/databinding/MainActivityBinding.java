/*
 * Binds the main_activity layout, whose CoordinatorLayout root holds an app bar with a toolbar, a
 * ViewPager with a TabLayout header, a clear-all text view, and a floating action menu with five
 * buttons. The menu and buttons come from the com.github.clans.fab library, not the Material
 * components one. Callers use inflate, or bind on an existing root. bind looks up each of the
 * eleven children by id below the root and stores them in final public fields. A missing child
 * raises a NullPointerException naming its id, so the holder is never built with a gap.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; it is not exposed as a separate public field.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager cinemaPager;

  @NonNull
  public final TabLayout cinemaPagerHeader;

  /**
   * The clans-library FloatingActionButton type. A layout that uses the Material button under this
   * id would fail the cast in bind.
   */
  @NonNull
  public final FloatingActionButton fabClearAll;

  @NonNull
  public final FloatingActionButton fabContent;

  @NonNull
  public final FloatingActionButton fabDate;

  @NonNull
  public final FloatingActionButton fabFormat;

  @NonNull
  public final FloatingActionButton fabGenre;

  /**
   * The clans-library menu that groups the fab buttons; it is found by its own id like any other
   * child.
   */
  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearAll;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private MainActivityBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull ViewPager cinemaPager, @NonNull TabLayout cinemaPagerHeader,
      @NonNull FloatingActionButton fabClearAll, @NonNull FloatingActionButton fabContent,
      @NonNull FloatingActionButton fabDate, @NonNull FloatingActionButton fabFormat,
      @NonNull FloatingActionButton fabGenre, @NonNull FloatingActionMenu fabMenu,
      @NonNull Toolbar toolbar, @NonNull TextView tvClearAll) {
    this.root = root;
    this.appBar = appBar;
    this.cinemaPager = cinemaPager;
    this.cinemaPagerHeader = cinemaPagerHeader;
    this.fabClearAll = fabClearAll;
    this.fabContent = fabContent;
    this.fabDate = fabDate;
    this.fabFormat = fabFormat;
    this.fabGenre = fabGenre;
    this.fabMenu = fabMenu;
    this.toolbar = toolbar;
    this.tvClearAll = tvClearAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. Inflating with attach
    // true would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // Attaching manually keeps the parent's layout params while still handing bind the layout
    // root. A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The lookup searches the whole subtree below rootView, so a child is found however deeply
      // it is nested, for example the toolbar inside the app bar.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.cinema_pager;
      ViewPager cinemaPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (cinemaPager == null) {
        break missingId;
      }
      id = R.id.cinema_pager_header;
      TabLayout cinemaPagerHeader = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (cinemaPagerHeader == null) {
        break missingId;
      }
      id = R.id.fab_clear_all;
      // A wrong widget type under this id throws ClassCastException here, which is distinct from
      // the missing-view exception.
      FloatingActionButton fabClearAll = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabClearAll == null) {
        break missingId;
      }
      id = R.id.fab_content;
      FloatingActionButton fabContent = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabContent == null) {
        break missingId;
      }
      id = R.id.fab_date;
      FloatingActionButton fabDate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDate == null) {
        break missingId;
      }
      id = R.id.fab_format;
      FloatingActionButton fabFormat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFormat == null) {
        break missingId;
      }
      id = R.id.fab_genre;
      FloatingActionButton fabGenre = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabGenre == null) {
        break missingId;
      }
      // The menu is looked up after its buttons. Order affects only which missing id gets
      // reported, not whether nested views are found.
      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_clear_all;
      TextView tvClearAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }
      // The root cast to CoordinatorLayout happens last, so a missing child is reported before a
      // root of the wrong type.
      return new MainActivityBinding((CoordinatorLayout) rootView, appBar, cinemaPager,
          cinemaPagerHeader, fabClearAll, fabContent, fabDate, fabFormat, fabGenre, fabMenu, toolbar,
          tvClearAll);
    }
    // For instance, a layout without the tab header yields
    // "com.brinovan.multiplex:id/cinema_pager_header" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
