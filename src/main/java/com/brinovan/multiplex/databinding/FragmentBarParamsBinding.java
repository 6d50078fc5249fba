/*
 * Binds fragment_bar_params, a ConstraintLayout root with one FullTicketBarView, to a typed field.
 * Both inflate overloads end in bind, which looks up ticketBar by id and throws
 * NullPointerException naming it if absent.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.FullTicketBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBarParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullTicketBarView ticketBar;

  private FragmentBarParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullTicketBarView ticketBar) {
    this.rootView = rootView;
    this.ticketBar = ticketBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bar_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarParamsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ticketBar;
      FullTicketBarView ticketBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentBarParamsBinding((ConstraintLayout) rootView, ticketBar);
    }
    // ticketBar is the only id checked, so it is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
