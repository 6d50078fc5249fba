package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#time_calendar_view_layout} bindings.
 */
public final class TimeCalendarViewLayoutBinding implements ViewBinding {

  /**
   * Binding for the time calendar row. container is not a separate child: bind fills it with the
   * root itself, so container and rootView refer to the same LinearLayout.
   */
  private final LinearLayout rootView;

  public final CheckBox checkBox;

  public final LinearLayout container;

  public final TextView timeBeforeText;

  public final TextView timeTypeText;

  private TimeCalendarViewLayoutBinding(LinearLayout rootView, CheckBox checkBox,
      LinearLayout container, TextView timeBeforeText, TextView timeTypeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.timeBeforeText = timeBeforeText;
    this.timeTypeText = timeTypeText;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy
   *    (if {@code attachToParent} is true), or else simply an object that provides a set
   *    of layout params values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    {@code parent} argument
   * @return New view hierarchy built from {@code layout#time_calendar_view_layout} XML resource.
   */
  public static TimeCalendarViewLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets the layout root. It is attached only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.time_calendar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link TimeCalendarViewLayoutBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link TimeCalendarViewLayoutBinding} that points to supplied
   *    {@code view}.
   */
  public static TimeCalendarViewLayoutBinding bind(View view) {
    int id;
    // id tracks the current lookup, so breaking out reports the first missing view. The order is
    // checkbox_view, time_before, time_type.
    missingId:
    {
      id = R.id.checkbox_view;
      CheckBox checkBox = ViewBindings.findChildViewById(view, id);
      if (checkBox != null) {
        // This cast runs right after the checkbox is found. A non-LinearLayout root therefore
        // throws ClassCastException before the text views are checked.
        LinearLayout container = (LinearLayout) view;
        id = R.id.time_before;
        TextView timeBeforeText = ViewBindings.findChildViewById(view, id);
        if (timeBeforeText != null) {
          id = R.id.time_type;
          TextView timeTypeText = ViewBindings.findChildViewById(view, id);
          if (timeTypeText != null) {
            // The same view is cast again for rootView, so both fields always hold one object.
            return new TimeCalendarViewLayoutBinding((LinearLayout) view, checkBox,
                container, timeBeforeText, timeTypeText);
          }
          break missingId;
        }
        break missingId;
      }
    }
    // getResourceName throws Resources.NotFoundException if id is not in these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#time_calendar_view_layout}
   *    XML resource.
   */
  public static TimeCalendarViewLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
