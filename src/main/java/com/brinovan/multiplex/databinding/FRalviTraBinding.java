/*
 * Gives typed access to the six child views of the f_glasses_promo layout under a ConstraintLayout
 * root: a close image button, yes and no buttons, an image, and title and info text. The class
 * name does not match the layout name, but inflate loads f_glasses_promo. inflate creates the tree
 * and passes it to bind, which resolves every view by id in a fixed order. If any view is missing,
 * bind throws a NullPointerException naming the first absent id. btnClose, imvGlasses and tvInfo
 * reuse ids that FGlassesImaxBinding also binds, but each lookup searches only its own root, so
 * the two bindings never pick up each other's views.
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

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FRalviTraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatImageView imvGlasses;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoTitle;

  private FRalviTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnYes, @NonNull AppCompatImageView imvGlasses,
      @NonNull TextView tvInfo, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imvGlasses = imvGlasses;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FRalviTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FRalviTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates f_glasses_promo with the parent for layout params only; the view is added to the
    // parent below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.f_glasses_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FRalviTraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups run in field order; the first null breaks out, so only one missing id is ever
    // reported even if several are absent.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // btnNo is looked up before btnYes, so when both are missing the exception names btnNo.
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imvGlasses;
      AppCompatImageView imvGlasses = ViewBindings.findChildViewById(rootView, id);
      if (imvGlasses == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // All six views were found; the root is cast without a check and must be a ConstraintLayout.
      return new FRalviTraBinding((ConstraintLayout) rootView, btnClose, btnNo, btnYes,
          imvGlasses, tvInfo, tvInfoTitle);
    }
    // The id from the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
