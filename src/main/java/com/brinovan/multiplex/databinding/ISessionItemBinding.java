/*
 * Gives typed access to the views of the i_session_item layout. inflate builds the tree and passes
 * it to bind, which finds the three required TextViews by id and returns a binding. If one is
 * missing, bind throws a NullPointerException naming the first id it could not find. The root
 * FrameLayout is also exposed as container.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ISessionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attr;

  /**
   * Same object as the root, filled by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView freeSeat;

  @NonNull
  public final TextView time;

  private ISessionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView attr,
      @NonNull FrameLayout container, @NonNull TextView freeSeat, @NonNull TextView time) {
    this.rootView = rootView;
    this.attr = attr;
    this.container = container;
    this.freeSeat = freeSeat;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ISessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters, and addView attaches afterwards, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ISessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISessionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attr;
      TextView attr = ViewBindings.findChildViewById(rootView, id);
      if (attr == null) {
        break missingId;
      }

      // Cast before free_seat is searched, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.free_seat;
      TextView freeSeat = ViewBindings.findChildViewById(rootView, id);
      if (freeSeat == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ISessionItemBinding((FrameLayout) rootView, attr, container, freeSeat, time);
    }
    // id holds the lookup that failed; a missing time gives a name like package:id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
