/*
 * Binds the f_payment_tickets_order layout to fields for its NestedScrollView root, an
 * AppCompatButton, a FrameLayout and a further NestedScrollView found by id. Both inflate
 * overloads end in bind, and bind can also be called directly on a view inflated elsewhere. bind
 * checks the three children in a fixed order. It either builds the binding through the private
 * constructor or throws for the first id it cannot find.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FPaymentTicketsOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout nextContainer;

  @NonNull
  public final NestedScrollView rootScroll;

  private FPaymentTicketsOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull FrameLayout nextContainer,
      @NonNull NestedScrollView rootScroll) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.nextContainer = nextContainer;
    this.rootScroll = rootScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FPaymentTicketsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPaymentTicketsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_payment_tickets_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPaymentTicketsOrderBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.next_container;
      FrameLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.root_scroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      return new FPaymentTicketsOrderBinding((NestedScrollView) rootView, btnNext, nextContainer,
          rootScroll);
    }
    // getResourceName expands the id to its full package:type/entry name, so a missing button
    // yields a message ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
