/*
 * Binds the i_coming_soon_header layout, a RelativeLayout root with two TextViews, and exposes
 * them as final fields. Both inflate overloads delegate to bind, which checks header_date and then
 * header_date_day before building the instance.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IComingSoonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from header_date; headerDateDay below comes from header_date_day.
   */
  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerDateDay;

  private IComingSoonHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerDate,
      @NonNull TextView headerDateDay) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.headerDateDay = headerDateDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.i_coming_soon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IComingSoonHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header_date is checked first, so if both views are absent the error names header_date.
      id = R.id.header_date;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_date_day;
      TextView headerDateDay = ViewBindings.findChildViewById(rootView, id);
      if (headerDateDay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new IComingSoonHeaderBinding((RelativeLayout) rootView, headerDate, headerDateDay);
    }
    // getResourceName maps the failing id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
