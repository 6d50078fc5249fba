/*
 * Holds the views of the i_cinemas_item layout: three text views and three image views inside a
 * LinearLayout root. The inflate overloads create the tree and call bind. bind looks up the six
 * children in a fixed order and throws naming the first one absent, so a returned binding has
 * every field set.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ICinemasItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * calendarButton, phoneButton and pointButton are plain ImageViews bound from calendar_btn,
   * phone_btn and point_btn.
   */
  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneButton;

  @NonNull
  public final ImageView pointButton;

  private ICinemasItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView calendarButton, @NonNull TextView name, @NonNull TextView phone,
      @NonNull ImageView phoneButton, @NonNull ImageView pointButton) {
    this.rootView = rootView;
    this.address = address;
    this.calendarButton = calendarButton;
    this.name = name;
    this.phone = phone;
    this.phoneButton = phoneButton;
    this.pointButton = pointButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ICinemasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ICinemasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.i_cinemas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ICinemasItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order address, calendar_btn, name, phone, phone_btn, point_btn. When
    // several views are missing, only the earliest in that order is reported, because the first
    // break leaves the block.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.calendar_btn;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      ImageView phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.point_btn;
      ImageView pointButton = ViewBindings.findChildViewById(rootView, id);
      if (pointButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast assumes the layout root is a
      // LinearLayout.
      return new ICinemasItemBinding((LinearLayout) rootView, address, calendarButton, name, phone,
          phoneButton, pointButton);
    }
    // For example, with only phone missing, id holds R.id.phone here and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
