/*
 * Wraps the d_sessions_dialog layout: a RelativeLayout root holding a custom view, a button, a
 * RecyclerView, a ViewPager and a TabLayout. inflate builds the layout and delegates to bind,
 * which resolves all five children by ID in a fixed order and never builds a partial binding. The
 * fields are final and set once, so a holder always reflects the view tree it was bound to.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.NotConnectionView;

public final class DSessionsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NotConnectionView notConnectionView;

  @NonNull
  public final AppCompatButton sessionsButton;

  @NonNull
  public final RecyclerView sessionsDays;

  @NonNull
  public final ViewPager sessionsPager;

  @NonNull
  public final TabLayout sessionsTabLayout;

  private DSessionsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NotConnectionView notConnectionView, @NonNull AppCompatButton sessionsButton,
      @NonNull RecyclerView sessionsDays, @NonNull ViewPager sessionsPager,
      @NonNull TabLayout sessionsTabLayout) {
    this.rootView = rootView;
    this.notConnectionView = notConnectionView;
    this.sessionsButton = sessionsButton;
    this.sessionsDays = sessionsDays;
    this.sessionsPager = sessionsPager;
    this.sessionsTabLayout = sessionsTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSessionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSessionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, which is what
    // bind needs. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.d_sessions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSessionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still set to that view's ID.
    // Lookups after it are skipped, so only one missing view is reported per call.
    missingId: {
      id = R.id.not_connection_view;
      NotConnectionView notConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (notConnectionView == null) {
        break missingId;
      }

      id = R.id.sessions_button;
      AppCompatButton sessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionsButton == null) {
        break missingId;
      }

      id = R.id.sessions_days;
      RecyclerView sessionsDays = ViewBindings.findChildViewById(rootView, id);
      if (sessionsDays == null) {
        break missingId;
      }

      id = R.id.sessions_pager;
      ViewPager sessionsPager = ViewBindings.findChildViewById(rootView, id);
      if (sessionsPager == null) {
        break missingId;
      }

      id = R.id.sessions_tab_layout;
      TabLayout sessionsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionsTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new DSessionsDialogBinding((RelativeLayout) rootView, notConnectionView,
          sessionsButton, sessionsDays, sessionsPager, sessionsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
