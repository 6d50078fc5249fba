/*
 * Binds the f_success_payment_food_order layout, rooted at a ConstraintLayout, to a CardView, an
 * AppCompatButton, an AppCompatImageView, a ConstraintLayout Group and a TextView. bind resolves
 * them by id in declaration order and only then calls the private constructor, so no binding is
 * ever built with a missing child. The inflate overloads differ only in whether a parent is
 * supplied and whether the root is added to it.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FSuccessPaymentFoodOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alphaContainer;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView imv;

  /**
   * A Group is a View in the tree, so it is found and held like the other children.
   */
  @NonNull
  public final Group successGroup;

  @NonNull
  public final TextView tv;

  private FSuccessPaymentFoodOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView alphaContainer, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatImageView imv, @NonNull Group successGroup, @NonNull TextView tv) {
    this.rootView = rootView;
    this.alphaContainer = alphaContainer;
    this.btnOk = btnOk;
    this.imv = imv;
    this.successGroup = successGroup;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSuccessPaymentFoodOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSuccessPaymentFoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // expects; with true, inflate would return the parent instead. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.f_success_payment_food_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSuccessPaymentFoodOrderBinding bind(@NonNull View rootView) {
    int id;
    // If success_group is absent, the block breaks before the last lookup and the message names
    // success_group rather than the later id.
    missingId: {
      id = R.id.alphaContainer;
      CardView alphaContainer = ViewBindings.findChildViewById(rootView, id);
      if (alphaContainer == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imv;
      AppCompatImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.success_group;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once every child has been found.
      return new FSuccessPaymentFoodOrderBinding((ConstraintLayout) rootView, alphaContainer,
          btnOk, imv, successGroup, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
