/*
 * Binds the list_item_order_seat layout, a ConstraintLayout root with twelve children found by id.
 * They are FrameLayouts, TextViews, an ImageView, a LinearLayout, an AppCompatEditText and a
 * TextInputLayout. Either inflate overload builds the tree and calls bind, which checks every
 * child in a fixed order before calling the private constructor. Callers then work with the public
 * final fields; the binding keeps no state beyond those references.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemOrderSeatBinding implements ViewBinding {
  /**
   * Root of the bound layout; getRoot returns it as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout cancelButton;

  public final FrameLayout clickMask;

  public final AppCompatEditText etPromoCode;

  public final TextView firstCount;

  public final TextView firstText;

  public final ImageView imvTicket;

  public final TextView pouf;

  public final LinearLayout seat;

  public final TextView secondCount;

  public final TextView secondText;

  public final TextInputLayout tiPromoCode;

  public final TextView tvPrice;

  /**
   * The argument order must match the single call in bind. Because all parameters are views,
   * swapping two with the same type, such as firstCount and secondCount, would compile but bind
   * the wrong views.
   */
  private ListItemOrderSeatBinding(ConstraintLayout rootView,
      FrameLayout cancelButton, FrameLayout clickMask,
      AppCompatEditText etPromoCode, TextView firstCount,
      TextView firstText, ImageView imvTicket, TextView pouf,
      LinearLayout seat, TextView secondCount, TextView secondText,
      TextInputLayout tiPromoCode, TextView tvPrice) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clickMask = clickMask;
    this.etPromoCode = etPromoCode;
    this.firstCount = firstCount;
    this.firstText = firstText;
    this.imvTicket = imvTicket;
    this.pouf = pouf;
    this.seat = seat;
    this.secondCount = secondCount;
    this.secondText = secondText;
    this.tiPromoCode = tiPromoCode;
    this.tvPrice = tvPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemOrderSeatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, with attach false. addView
   * runs when attachToParent is true, so a null parent must not be combined with true.
   */
  public static ListItemOrderSeatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemOrderSeatBinding bind(View rootView) {
    // Tracks the id of the current lookup, so the message after the block names the view that was
    // missing.
    int id;
    missingId: {
      // The twelve ids are checked in this fixed order; the first one not found stops the block
      // and is the only one reported.
      id = R.id.cancel_button;
      FrameLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.click_mask;
      FrameLayout clickMask = ViewBindings.findChildViewById(rootView, id);
      if (clickMask == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.first_count;
      TextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.imv_ticket;
      ImageView imvTicket = ViewBindings.findChildViewById(rootView, id);
      if (imvTicket == null) {
        break missingId;
      }

      id = R.id.pouf;
      TextView pouf = ViewBindings.findChildViewById(rootView, id);
      if (pouf == null) {
        break missingId;
      }

      id = R.id.seat;
      LinearLayout seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.second_count;
      TextView secondCount = ViewBindings.findChildViewById(rootView, id);
      if (secondCount == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The TextInputLayout and the AppCompatEditText are looked up separately by their own ids,
      // and each must be present.
      id = R.id.ti_promo_code;
      TextInputLayout tiPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tiPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ListItemOrderSeatBinding((ConstraintLayout) rootView, cancelButton, clickMask,
          etPromoCode, firstCount, firstText, imvTicket, pouf, seat, secondCount, secondText,
          tiPromoCode, tvPrice);
    }
    // Example: if seat and tv_price are both missing, seat is checked first, so id holds R.id.seat
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
