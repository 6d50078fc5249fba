/*
 * Binds refund_spinner_item_layout, whose root is itself a TextView. The binding exposes that
 * single view both through getRoot and as the value field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;

public final class RefundSpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final TextView value;

  private RefundSpinnerItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.refund_spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundSpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so the explicit check throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here because the root plays the value role itself. A root that is
    // not a TextView throws ClassCastException.
    TextView value = (TextView) rootView;

    return new RefundSpinnerItemLayoutBinding((TextView) rootView, value);
  }
}
