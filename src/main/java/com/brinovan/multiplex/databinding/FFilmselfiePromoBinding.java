/*
 * Gives typed access to the three child views of the f_filmselfie_promo layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind resolves containerOpenMenu,
 * help_arrow and regionOpenMenuClick in that order and refuses to build the object if any of them
 * is absent.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FFilmselfiePromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerOpenMenu;

  @NonNull
  public final AppCompatImageView helpArrow;

  @NonNull
  public final FrameLayout regionOpenMenuClick;

  private FFilmselfiePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerOpenMenu, @NonNull AppCompatImageView helpArrow,
      @NonNull FrameLayout regionOpenMenuClick) {
    this.rootView = rootView;
    this.containerOpenMenu = containerOpenMenu;
    this.helpArrow = helpArrow;
    this.regionOpenMenuClick = regionOpenMenuClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FFilmselfiePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FFilmselfiePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the view is added to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.f_filmselfie_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FFilmselfiePromoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure, so if both help_arrow and regionOpenMenuClick are
    // missing, only help_arrow is named in the exception.
    missingId: {
      id = R.id.containerOpenMenu;
      FrameLayout containerOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerOpenMenu == null) {
        break missingId;
      }

      id = R.id.help_arrow;
      AppCompatImageView helpArrow = ViewBindings.findChildViewById(rootView, id);
      if (helpArrow == null) {
        break missingId;
      }

      id = R.id.regionOpenMenuClick;
      FrameLayout regionOpenMenuClick = ViewBindings.findChildViewById(rootView, id);
      if (regionOpenMenuClick == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that isn't a ConstraintLayout throws
      // ClassCastException, and this happens only after all three child lookups have succeeded.
      return new FFilmselfiePromoBinding((ConstraintLayout) rootView, containerOpenMenu,
          helpArrow, regionOpenMenuClick);
    }
    // The id left over from the failed lookup is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
