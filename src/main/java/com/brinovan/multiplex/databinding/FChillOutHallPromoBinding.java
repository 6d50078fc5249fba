/*
 * Binds the chill-out hall promo layout under a ConstraintLayout root: two text buttons, an image
 * close button, a hall image and two text views. Callers inflate the layout or pass an existing
 * view to bind. bind finds the six children by id in order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first missing id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FChillOutHallPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by btnAnother; nextButton is found by btnNext.
   */
  @NonNull
  public final AppCompatButton anotherButton;

  /**
   * An image button, unlike the two text buttons, found by btnClose.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Found by imvHall.
   */
  @NonNull
  public final AppCompatImageView hallImage;

  /**
   * Found by tvInfo; infoTitleText is found by tvInfoTitle.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitleText;

  private FChillOutHallPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton anotherButton, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatImageView hallImage,
      @NonNull TextView infoText, @NonNull TextView infoTitleText) {
    this.rootView = rootView;
    this.anotherButton = anotherButton;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.hallImage = hallImage;
    this.infoText = infoText;
    this.infoTitleText = infoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FChillOutHallPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FChillOutHallPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater does not attach; addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_chill_out_hall_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FChillOutHallPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order btnAnother, btnClose, btnNext, imvHall, tvInfo, tvInfoTitle decides which
      // id the error reports when several are missing.
      id = R.id.btnAnother;
      AppCompatButton anotherButton = ViewBindings.findChildViewById(rootView, R.id.btnAnother);
      if (anotherButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.imvHall;
      AppCompatImageView hallImage = ViewBindings.findChildViewById(rootView, R.id.imvHall);
      if (hallImage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, R.id.tvInfoTitle);
      if (infoTitleText == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all six lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FChillOutHallPromoBinding((ConstraintLayout) rootView, anotherButton, closeButton,
          nextButton, hallImage, infoText, infoTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
