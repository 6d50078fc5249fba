/*
 * Holds typed references to the big_qr_fragment_layout views: an ImageView and three TextViews
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind fetches each child by id and returns a binding only when all four are present; a
 * missing child ends in a NullPointerException naming its id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class BigQrFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView qrDialogBarCodeIv;

  @NonNull
  public final TextView qrDialogBarCodeTv;

  @NonNull
  public final TextView qrDialogTitle;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so a binding can only be built by bind after all four lookups succeed.
   */
  private BigQrFragmentLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView qrDialogBarCodeIv, @NonNull TextView qrDialogBarCodeTv,
      @NonNull TextView qrDialogTitle, @NonNull TextView textView3) {
    this.root = root;
    this.qrDialogBarCodeIv = qrDialogBarCodeIv;
    this.qrDialogBarCodeTv = qrDialogBarCodeTv;
    this.qrDialogTitle = qrDialogTitle;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BigQrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigQrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; if attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.big_qr_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigQrFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookup order is qr_dialog_bar_code_iv, qr_dialog_bar_code_tv, qr_dialog_title, textView3.
    // The first null breaks out with id still set, so later views are not checked.
    missingId: {
      id = R.id.qr_dialog_bar_code_iv;
      ImageView qrDialogBarCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogBarCodeIv == null) {
        break missingId;
      }

      id = R.id.qr_dialog_bar_code_tv;
      TextView qrDialogBarCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogBarCodeTv == null) {
        break missingId;
      }

      id = R.id.qr_dialog_title;
      TextView qrDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new BigQrFragmentLayoutBinding((ConstraintLayout) rootView, qrDialogBarCodeIv,
          qrDialogBarCodeTv, qrDialogTitle, textView3);
    }
    // A missing qr_dialog_title gives Missing required view with ID:
    // com.brinovan.multiplex:id/qr_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
