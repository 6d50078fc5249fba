/*
 * Gives typed access to the four child views of the f_glasses_imax layout under a ConstraintLayout
 * root: a close image button, a confirm button, an image and an info text. inflate creates the
 * tree and passes it to bind. bind resolves btnClose, btnUnderstand, imvGlasses and tvInfo in that
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class FGlassesImaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton, so the layout must declare that view type or a compatible one
   * for the assignment to succeed at runtime.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnUnderstand;

  @NonNull
  public final AppCompatImageView imvGlasses;

  @NonNull
  public final TextView tvInfo;

  private FGlassesImaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnUnderstand,
      @NonNull AppCompatImageView imvGlasses, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUnderstand = btnUnderstand;
    this.imvGlasses = imvGlasses;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FGlassesImaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FGlassesImaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added below,
    // and a null parent there throws.
    View root = inflater.inflate(R.layout.f_glasses_imax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FGlassesImaxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before checking, so on a break id holds exactly the view that was
    // missing.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUnderstand;
      AppCompatButton btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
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

      // All four views were found; the root is cast without a check and must be a
      // ConstraintLayout.
      return new FGlassesImaxBinding((ConstraintLayout) rootView, btnClose, btnUnderstand,
          imvGlasses, tvInfo);
    }
    // The failing id is turned into its resource name so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
