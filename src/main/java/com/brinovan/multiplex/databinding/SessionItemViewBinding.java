/*
 * Binds session_item_view, a LinearLayout root with three TextViews id'd free_seat, session_attr
 * and session_time. bind looks up the three children by id, then exposes the root a second time as
 * itemContainer. A missing child produces a NullPointerException naming its id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, reachable as a public LinearLayout field without calling
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView freeSeat;

  @NonNull
  public final TextView sessionAttr;

  @NonNull
  public final TextView sessionTime;

  /**
   * itemContainer comes last in the parameter list although its field is declared first. bind
   * passes arguments in this positional order.
   */
  private SessionItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView freeSeat,
      @NonNull TextView sessionAttr, @NonNull TextView sessionTime,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.freeSeat = freeSeat;
    this.sessionAttr = sessionAttr;
    this.sessionTime = sessionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_item_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Order is free_seat, session_attr, session_time. With only session_time absent, the first two
    // succeed and the break leaves id at R.id.session_time.
    missingId: {
      id = R.id.free_seat;
      TextView freeSeat = ViewBindings.findChildViewById(rootView, id);
      if (freeSeat == null) {
        break missingId;
      }

      id = R.id.session_attr;
      TextView sessionAttr = ViewBindings.findChildViewById(rootView, id);
      if (sessionAttr == null) {
        break missingId;
      }

      id = R.id.session_time;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      // itemContainer is not searched for: it is the root itself, taken by cast. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout itemContainer = (LinearLayout) rootView;

      return new SessionItemViewBinding((LinearLayout) rootView, freeSeat, sessionAttr, sessionTime,
          itemContainer);
    }
    // Only a break reaches this point, and the message names the first TextView id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
