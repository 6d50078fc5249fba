/*
 * Binds the f_session_begun layout, rooted at a NestedScrollView, to two AppCompatButtons, an
 * AppCompatImageButton, an AppCompatImageView and a TextView. The inflate overloads build the tree
 * and hand it to bind. bind finds each view by id and builds the binding once all are present;
 * otherwise it throws, naming the first id that is absent. All fields are final and set only in
 * the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FSessionBegunBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAnother;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView imvHall;

  @NonNull
  public final TextView tvInfoTitle;

  private FSessionBegunBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAnother, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView imvHall,
      @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnAnother = btnAnother;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.imvHall = imvHall;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FSessionBegunBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the result is a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSessionBegunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_session_begun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSessionBegunBinding bind(@NonNull View rootView) {
    // Lookups run btnAnother, btnClose, btnNext, imvHall, tvInfoTitle in that order. If both
    // btnClose and imvHall are absent, the block stops at btnClose and only that id appears in the
    // message.
    int id;
    missingId: {
      id = R.id.btnAnother;
      AppCompatButton btnAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnAnother == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imvHall;
      AppCompatImageView imvHall = ViewBindings.findChildViewById(rootView, id);
      if (imvHall == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView ends in
      // ClassCastException, and only after all five children were found.
      return new FSessionBegunBinding((NestedScrollView) rootView, btnAnother, btnClose, btnNext,
          imvHall, tvInfoTitle);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
