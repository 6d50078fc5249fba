/*
 * Binds session_header_view, a LinearLayout root with two TextViews id'd cinema_address and
 * cinema_id. Both inflate overloads create the views and pass the root to bind. bind requires both
 * children and otherwise throws a NullPointerException naming the absent id.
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

public final class SessionHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cinemaAddress;

  @NonNull
  public final TextView cinemaId;

  private SessionHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cinemaAddress,
      @NonNull TextView cinemaId) {
    this.rootView = rootView;
    this.cinemaAddress = cinemaAddress;
    this.cinemaId = cinemaId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.session_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // cinema_address is checked before cinema_id. When both are missing, the break happens with id
    // at R.id.cinema_address, and that is the name reported.
    missingId: {
      id = R.id.cinema_address;
      TextView cinemaAddress = ViewBindings.findChildViewById(rootView, id);
      if (cinemaAddress == null) {
        break missingId;
      }

      id = R.id.cinema_id;
      TextView cinemaId = ViewBindings.findChildViewById(rootView, id);
      if (cinemaId == null) {
        break missingId;
      }

      // Both TextViews exist at this point. A root that is not a LinearLayout throws
      // ClassCastException.
      return new SessionHeaderViewBinding((LinearLayout) rootView, cinemaAddress, cinemaId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
