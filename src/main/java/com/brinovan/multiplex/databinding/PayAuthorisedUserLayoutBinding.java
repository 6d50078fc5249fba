/*
 * Gives typed access to the views of the pay_authorised_user_layout resource, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view tree to bind. Both paths end in bind, which looks up each required child by ID
 * and passes them all to the private constructor. The result holds only final references, so each
 * field is set once and refers to the tree it was bound from. A tree lacking any of the eleven
 * child IDs makes bind throw instead of producing a partial binding.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class PayAuthorisedUserLayoutBinding implements ViewBinding {
  /**
   * This is the inflated or supplied root itself, returned by getRoot; the public fields below
   * refer to views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout anotherPayBtn;

  @NonNull
  public final TextView anotherPayTxt;

  @NonNull
  public final RelativeLayout buyBtn;

  /**
   * Bound from the gPayContainer ID, which is separate from gpay_buy_btn below despite the similar
   * field names.
   */
  @NonNull
  public final FrameLayout gPayContainer;

  @NonNull
  public final RelativeLayout gpayBuyBtn;

  @NonNull
  public final FrameLayout masterpassContainer;

  @NonNull
  public final LinearLayout paymentMethods;

  @NonNull
  public final RelativeLayout privatBuyBtn;

  @NonNull
  public final TextView privatPay;

  @NonNull
  public final FrameLayout privatPayContainer;

  @NonNull
  public final LinearLayout zeroPriceMode;

  private PayAuthorisedUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout anotherPayBtn, @NonNull TextView anotherPayTxt,
      @NonNull RelativeLayout buyBtn, @NonNull FrameLayout gPayContainer,
      @NonNull RelativeLayout gpayBuyBtn, @NonNull FrameLayout masterpassContainer,
      @NonNull LinearLayout paymentMethods, @NonNull RelativeLayout privatBuyBtn,
      @NonNull TextView privatPay, @NonNull FrameLayout privatPayContainer,
      @NonNull LinearLayout zeroPriceMode) {
    this.rootView = rootView;
    this.anotherPayBtn = anotherPayBtn;
    this.anotherPayTxt = anotherPayTxt;
    this.buyBtn = buyBtn;
    this.gPayContainer = gPayContainer;
    this.gpayBuyBtn = gpayBuyBtn;
    this.masterpassContainer = masterpassContainer;
    this.paymentMethods = paymentMethods;
    this.privatBuyBtn = privatBuyBtn;
    this.privatPay = privatPay;
    this.privatPayContainer = privatPayContainer;
    this.zeroPriceMode = zeroPriceMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAuthorisedUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAuthorisedUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are generated from it.
    // The inflater never attaches the root here because false is passed; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.pay_authorised_user_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAuthorisedUserLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the constructor and
    // reaching the throw below. Because lookups run in this order, only the first missing ID is
    // reported.
    missingId: {
      id = R.id.another_pay_btn;
      // findChildViewById searches the root's descendants and returns null when the ID is absent.
      // The assignment casts implicitly, so a view of another class under this ID throws
      // ClassCastException rather than breaking.
      RelativeLayout anotherPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (anotherPayBtn == null) {
        break missingId;
      }

      id = R.id.another_pay_txt;
      TextView anotherPayTxt = ViewBindings.findChildViewById(rootView, id);
      if (anotherPayTxt == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      RelativeLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.gPayContainer;
      FrameLayout gPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (gPayContainer == null) {
        break missingId;
      }

      id = R.id.gpay_buy_btn;
      RelativeLayout gpayBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpayBuyBtn == null) {
        break missingId;
      }

      id = R.id.masterpass_container;
      FrameLayout masterpassContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterpassContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethods;
      LinearLayout paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      id = R.id.privat_buy_btn;
      RelativeLayout privatBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privatBuyBtn == null) {
        break missingId;
      }

      id = R.id.privat_pay;
      TextView privatPay = ViewBindings.findChildViewById(rootView, id);
      if (privatPay == null) {
        break missingId;
      }

      id = R.id.privatPayContainer;
      FrameLayout privatPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (privatPayContainer == null) {
        break missingId;
      }

      id = R.id.zeroPriceMode;
      LinearLayout zeroPriceMode = ViewBindings.findChildViewById(rootView, id);
      if (zeroPriceMode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new PayAuthorisedUserLayoutBinding((LinearLayout) rootView, anotherPayBtn,
          anotherPayTxt, buyBtn, gPayContainer, gpayBuyBtn, masterpassContainer, paymentMethods,
          privatBuyBtn, privatPay, privatPayContainer, zeroPriceMode);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if the first two
    // lookups succeed and buy_btn is absent, id still holds R.id.buy_btn and the message ends in
    // :id/buy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and both inflate methods are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
