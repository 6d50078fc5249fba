/*
 * Holds typed references to the views of the list_item_schedule layout: the date, time and
 * hall-name text views, each paired with a "Red" counterpart, plus the selectedFilmBackground
 * container. Both inflate overloads build the layout and hand its root to bind. bind resolves
 * every child once and returns a holder whose public fields are final, so callers never look views
 * up again. bind can also be called directly on a view that was already inflated from this layout.
 * The root ConstraintLayout serves as both root and rootLayout, so those two fields refer to one
 * object.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same view object in rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout selectedFilmBackground;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRed;

  @NonNull
  public final TextView tvHallName;

  @NonNull
  public final TextView tvHallNameRed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRed;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private ListItemScheduleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout selectedFilmBackground,
      @NonNull TextView tvDate, @NonNull TextView tvDateRed, @NonNull TextView tvHallName,
      @NonNull TextView tvHallNameRed, @NonNull TextView tvTime, @NonNull TextView tvTimeRed) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.selectedFilmBackground = selectedFilmBackground;
    this.tvDate = tvDate;
    this.tvDateRed = tvDateRed;
    this.tvHallName = tvHallName;
    this.tvHallNameRed = tvHallNameRed;
    this.tvTime = tvTime;
    this.tvTimeRed = tvTimeRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params. The call then returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.list_item_schedule, parent, false);
    // Attaches by hand after inflating. If the flag is true and parent is null, this throws a
    // NullPointerException, so a true attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself is the rootLayout view, so no lookup is made for it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.selectedFilmBackground;
      // The lookup searches the subtree below rootView. A null result jumps past all remaining
      // lookups straight to the exception.
      ConstraintLayout selectedFilmBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFilmBackground == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvDateRed;
      TextView tvDateRed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateRed == null) {
        break missingId;
      }
      id = R.id.tvHallName;
      TextView tvHallName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHallName == null) {
        break missingId;
      }
      id = R.id.tvHallNameRed;
      TextView tvHallNameRed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHallNameRed == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvTimeRed;
      TextView tvTimeRed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRed == null) {
        break missingId;
      }
      // Reached only when all seven child lookups found a view, so none of the constructor's
      // arguments is null.
      return new ListItemScheduleBinding((ConstraintLayout) rootView, rootLayout,
          selectedFilmBackground, tvDate, tvDateRed, tvHallName, tvHallNameRed, tvTime, tvTimeRed);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/entry name, e.g. "com.brinovan.multiplex:id/tvTime" when only tvTime is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view gets no parent-derived layout params and stays detached; a
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }
}
