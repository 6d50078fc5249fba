/*
 * Binds the order QR layout: bind finds three required descendants (a label, a code text and a QR
 * image) and keeps them with the LinearLayout root. The container field is the root itself, so it
 * needs no lookup and cannot raise the missing-view exception; only the three searched views can.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewOrderQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qrLabel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView ticketCode;

  @NonNull
  public final ImageView ticketQrCode;

  private ViewOrderQrBinding(@NonNull LinearLayout rootView, @NonNull TextView qrLabel,
      @NonNull LinearLayout container, @NonNull TextView ticketCode,
      @NonNull ImageView ticketQrCode) {
    this.rootView = rootView;
    this.qrLabel = qrLabel;
    this.container = container;
    this.ticketCode = ticketCode;
    this.ticketQrCode = ticketQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderQrBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.qr_label;
      TextView qrLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrLabel == null) {
        break missingId;
      }

      // The root is cast rather than searched, so container and getRoot return the same
      // LinearLayout object.
      LinearLayout container = (LinearLayout) rootView;

      // This is checked after qr_label, so if both are absent the exception names qr_label.
      id = R.id.ticket_code;
      TextView ticketCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketCode == null) {
        break missingId;
      }

      id = R.id.ticket_qr_code;
      ImageView ticketQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketQrCode == null) {
        break missingId;
      }

      // If only ticket_qr_code is missing, execution never gets here and the message names
      // ticket_qr_code.
      return new ViewOrderQrBinding((LinearLayout) rootView, qrLabel, container, ticketCode,
          ticketQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
