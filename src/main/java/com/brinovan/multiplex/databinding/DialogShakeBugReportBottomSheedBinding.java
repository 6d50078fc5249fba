/*
 * Wraps the dialog_shake_bug_report_bottom_sheed layout, exposing an image view, a LinearLayout
 * and a text view under a ConstraintLayout root. inflate builds the layout and hands its root to
 * bind, which resolves the three children by ID. The holder is built only when none is missing.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DialogShakeBugReportBottomSheedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvShake;

  @NonNull
  public final LinearLayout sendMessage;

  @NonNull
  public final TextView tvInfo;

  private DialogShakeBugReportBottomSheedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvShake, @NonNull LinearLayout sendMessage,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.imvShake = imvShake;
    this.sendMessage = sendMessage;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShakeBugReportBottomSheedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShakeBugReportBottomSheedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent out of the inflate result. Attaching happens below only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shake_bug_report_bottom_sheed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShakeBugReportBottomSheedBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still naming that view. If send_message
    // is missing, tv_info is never searched and send_message is reported.
    missingId: {
      id = R.id.imv_shake;
      AppCompatImageView imvShake = ViewBindings.findChildViewById(rootView, id);
      if (imvShake == null) {
        break missingId;
      }

      id = R.id.send_message;
      LinearLayout sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DialogShakeBugReportBottomSheedBinding((ConstraintLayout) rootView, imvShake,
          sendMessage, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
