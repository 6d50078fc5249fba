/*
 * Wraps the d_sessions_table layout, exposing its RecyclerView and a second text view under a
 * FrameLayout root. Both inflate overloads end in bind, which resolves the two children by ID.
 * bind throws rather than return a binding with a null field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DSessionsTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sessionsTable;

  @NonNull
  public final TextView sessionsTableEmptyView;

  private DSessionsTableBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sessionsTable, @NonNull TextView sessionsTableEmptyView) {
    this.rootView = rootView;
    this.sessionsTable = sessionsTable;
    this.sessionsTableEmptyView = sessionsTableEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSessionsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSessionsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params and the inflater returns the
    // layout root itself, not parent.
    View root = inflater.inflate(R.layout.d_sessions_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSessionsTableBinding bind(@NonNull View rootView) {
    int id;
    // If sessions_table is found but sessions_table_empty_view is not, id already holds the second
    // ID, so getResourceName reports that one.
    missingId: {
      id = R.id.sessions_table;
      RecyclerView sessionsTable = ViewBindings.findChildViewById(rootView, id);
      if (sessionsTable == null) {
        break missingId;
      }

      id = R.id.sessions_table_empty_view;
      TextView sessionsTableEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsTableEmptyView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new DSessionsTableBinding((FrameLayout) rootView, sessionsTable,
          sessionsTableEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
