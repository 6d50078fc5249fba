/*
 * Wraps one inflated day-cell layout whose root is a FrameLayout, holding direct references to two
 * CardView containers and two TextViews so callers avoid repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child by id in a fixed
 * order and only then builds the holder through the private constructor. The result is either a
 * complete binding or a NullPointerException naming the first absent id, so no instance ever has a
 * null field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ISessionsDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView border;

  @NonNull
  public final CardView dateContainer;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  private ISessionsDayBinding(@NonNull FrameLayout rootView, @NonNull CardView border,
      @NonNull CardView dateContainer, @NonNull TextView dayOfMonth,
      @NonNull TextView dayOfWeek) {
    this.rootView = rootView;
    this.border = border;
    this.dateContainer = dateContainer;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ISessionsDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ISessionsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attachment is not, so the inflater can build layout
    // params from the parent while still returning the inflated layout's own root. That root is
    // what bind expects. Passing true with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.i_sessions_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISessionsDayBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.border;
      CardView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.date_container;
      CardView dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.sessions_day_of_month;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.sessions_day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      return new ISessionsDayBinding((FrameLayout) rootView, border, dateContainer, dayOfMonth,
          dayOfWeek);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if both date_container and sessions_day_of_week are absent, the message names
    // date_container because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
