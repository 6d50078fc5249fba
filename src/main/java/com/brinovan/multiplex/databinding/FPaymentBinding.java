/*
 * Wraps the f_payment layout, whose root is a NestedScrollView, with no child views bound. Only
 * the root is kept, and it is returned by getRoot.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;

public final class FPaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FPaymentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.f_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPaymentBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, no child lookups are done, so this explicit null check is the
    // only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NestedScrollView.
    return new FPaymentBinding((NestedScrollView) rootView);
  }
}
