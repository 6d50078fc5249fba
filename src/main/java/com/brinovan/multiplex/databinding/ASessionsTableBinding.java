/*
 * Wraps the a_sessions_table layout so callers get its swipe-to-refresh container, its
 * RecyclerView and its empty-state TextView as typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind resolves every required child and builds the holder, or throws if
 * any child is absent. Once built, a holder never changes. getRoot returns the LinearLayout that
 * has to be placed in a window or parent for any of these views to show.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ASessionsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout sessionsSwipeLayout;

  @NonNull
  public final RecyclerView sessionsTable;

  @NonNull
  public final TextView sessionsTableEmptyView;

  private ASessionsTableBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout sessionsSwipeLayout, @NonNull RecyclerView sessionsTable,
      @NonNull TextView sessionsTableEmptyView) {
    this.rootView = rootView;
    this.sessionsSwipeLayout = sessionsSwipeLayout;
    this.sessionsTable = sessionsTable;
    this.sessionsTableEmptyView = sessionsTableEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASessionsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASessionsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters for the root, while
    // the explicit addView below decides attachment; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.a_sessions_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASessionsTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before testing the result, so a break leaves id naming the
    // first missing view and the later IDs are never examined.
    missingId: {
      id = R.id.sessions_swipe_layout;
      SwipeRefreshLayout sessionsSwipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (sessionsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.sessions_table;
      RecyclerView sessionsTable = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsTable == null) {
        break missingId;
      }

      id = R.id.sessions_table_empty_view;
      TextView sessionsTableEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsTableEmptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when bind is
      // given a child of the layout rather than its root.
      return new ASessionsTableBinding((LinearLayout) rootView, sessionsSwipeLayout, sessionsTable,
          sessionsTableEmptyView);
    }
    // For a missing sessions_table the name comes back as
    // com.brinovan.multiplex:id/sessions_table, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
