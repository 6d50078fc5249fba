/*
 * Gives typed access to the ten child views of pay_no_authorised_user_layout and its LinearLayout
 * root. Both inflate overloads end in bind, which resolves each child by ID in a fixed order and
 * only then calls the private constructor, so no instance exists with a missing view. Compared
 * with PayAuthorisedUserLayoutBinding, this layout carries loginBtn and delimiter but has no
 * anotherPayBtn, anotherPayTxt or masterpassContainer.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class PayNoAuthorisedUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's name and ID are shared with PayAuthorisedUserLayoutBinding, as are those of
   * gPayContainer, gpayBuyBtn, paymentMethods, privatBuyBtn, privatPay, privatPayContainer and
   * zeroPriceMode. The two classes have no common type beyond ViewBinding, so code using both must
   * reach these fields through each class separately.
   */
  @NonNull
  public final RelativeLayout buyBtn;

  @NonNull
  public final FrameLayout delimiter;

  @NonNull
  public final FrameLayout gPayContainer;

  @NonNull
  public final RelativeLayout gpayBuyBtn;

  /**
   * Typed as AppCompatButton, so the view under login_btn must be that class or a subclass;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton loginBtn;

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

  private PayNoAuthorisedUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buyBtn, @NonNull FrameLayout delimiter,
      @NonNull FrameLayout gPayContainer, @NonNull RelativeLayout gpayBuyBtn,
      @NonNull AppCompatButton loginBtn, @NonNull LinearLayout paymentMethods,
      @NonNull RelativeLayout privatBuyBtn, @NonNull TextView privatPay,
      @NonNull FrameLayout privatPayContainer, @NonNull LinearLayout zeroPriceMode) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.delimiter = delimiter;
    this.gPayContainer = gPayContainer;
    this.gpayBuyBtn = gpayBuyBtn;
    this.loginBtn = loginBtn;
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
  public static PayNoAuthorisedUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayNoAuthorisedUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root, so the addView below is the only
    // attach and it happens at most once.
    View root = inflater.inflate(R.layout.pay_no_authorised_user_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayNoAuthorisedUserLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path knows which ID failed.
    int id;
    // A null from any lookup jumps past the return to the throw after this block.
    missingId: {
      id = R.id.buy_btn;
      // findChildViewById returns null when rootView is not a ViewGroup or when no descendant
      // carries this ID.
      RelativeLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.delimiter;
      FrameLayout delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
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

      id = R.id.login_btn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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

      // This line is reached only when all ten lookups returned non-null.
      return new PayNoAuthorisedUserLayoutBinding((LinearLayout) rootView, buyBtn, delimiter,
          gPayContainer, gpayBuyBtn, loginBtn, paymentMethods, privatBuyBtn, privatPay,
          privatPayContainer, zeroPriceMode);
    }
    // Turns the failed numeric ID into a readable resource name, such as one ending in
    // :id/login_btn, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
