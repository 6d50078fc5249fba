/*
 * Holds typed references to calendar_view_layout under a LinearLayout root: a CalendarPickerView,
 * three TimeCalendarView instances and an inner LinearLayout. Inflation goes through bind, which
 * requires all five children. Any missing child stops the lookups and raises a
 * NullPointerException that names the first missing id. Calling code reaches the views through the
 * public final fields.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.TimeCalendarView;
import com.squareup.timessquare.CalendarPickerView;

public final class CalendarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final TimeCalendarView firstTime;

  @NonNull
  public final TimeCalendarView secondTime;

  @NonNull
  public final TimeCalendarView thirdTime;

  /**
   * timeLayout is found by id among the root's descendants and is a separate LinearLayout from the
   * root.
   */
  @NonNull
  public final LinearLayout timeLayout;

  private CalendarViewLayoutBinding(@NonNull LinearLayout root,
      @NonNull CalendarPickerView calendarView, @NonNull TimeCalendarView firstTime,
      @NonNull TimeCalendarView secondTime, @NonNull TimeCalendarView thirdTime,
      @NonNull LinearLayout timeLayout) {
    this.root = root;
    this.calendarView = calendarView;
    this.firstTime = firstTime;
    this.secondTime = secondTime;
    this.thirdTime = thirdTime;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches afterwards only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.calendar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookup order is calendar_view, first_time, second_time, third_time, timeLayout; at a break,
    // id holds the id that failed.
    missingId: {
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.first_time;
      // The three TimeCalendarView fields share one type and differ only by id, so swapping these
      // ids in the layout would silently swap the fields with no error here.
      TimeCalendarView firstTime = ViewBindings.findChildViewById(rootView, id);
      if (firstTime == null) {
        break missingId;
      }

      id = R.id.second_time;
      TimeCalendarView secondTime = ViewBindings.findChildViewById(rootView, id);
      if (secondTime == null) {
        break missingId;
      }

      id = R.id.third_time;
      TimeCalendarView thirdTime = ViewBindings.findChildViewById(rootView, id);
      if (thirdTime == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new CalendarViewLayoutBinding((LinearLayout) rootView, calendarView, firstTime,
          secondTime, thirdTime, timeLayout);
    }
    // If third_time is absent, the message reads Missing required view with ID:
    // com.brinovan.multiplex:id/third_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
