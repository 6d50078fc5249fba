/*
 * Wraps the delivery_promo_fragment layout: a button, a Guideline, an image view and two text
 * views under a ConstraintLayout root. inflate builds the layout and passes its root to bind,
 * which resolves the five children by ID in declaration order. The holder is constructed only when
 * all five exist. Callers that already own the inflated view can call bind directly and skip
 * inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DeliveryPromoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * A Guideline is a constraint helper, yet bind checks it like any other child, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guiCenterV;

  @NonNull
  public final AppCompatImageView imvFood;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPromo;

  private DeliveryPromoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull Guideline guiCenterV,
      @NonNull AppCompatImageView imvFood, @NonNull TextView tvInfo, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guiCenterV = guiCenterV;
    this.imvFood = imvFood;
    this.tvInfo = tvInfo;
    this.tvPromo = tvPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryPromoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryPromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and from returning parent. The addView below
    // attaches instead when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.delivery_promo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryPromoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found. With tv_info missing, tv_promo is skipped and
    // the error names tv_info.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.guiCenterV;
      Guideline guiCenterV = ViewBindings.findChildViewById(rootView, id);
      if (guiCenterV == null) {
        break missingId;
      }

      id = R.id.imvFood;
      AppCompatImageView imvFood = ViewBindings.findChildViewById(rootView, id);
      if (imvFood == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      return new DeliveryPromoFragmentBinding((ConstraintLayout) rootView, btnNext, guiCenterV,
          imvFood, tvInfo, tvPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
