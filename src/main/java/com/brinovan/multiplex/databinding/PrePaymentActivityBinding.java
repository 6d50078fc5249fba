/*
 * Binds the pre_payment_activity layout to typed view references. Both inflate overloads build the
 * view tree and hand its root to bind, which looks up four required children by id under a
 * ConstraintLayout root and stores them in final fields. bind can also be called directly on a
 * root that already exists. Every path ends in bind, so an instance is created only when all four
 * children were found; otherwise a NullPointerException names the first missing resource.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrePaymentActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView clock;

  @NonNull
  public final FrameLayout prePaymentFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private PrePaymentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView clock,
      @NonNull FrameLayout prePaymentFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clock = clock;
    this.prePaymentFragmentContainer = prePaymentFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. Passing
    // parent still lets the inflater build matching layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pre_payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePaymentActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Children are checked in declaration order. If clock and toolbar are both absent,
    // appBarLayout succeeds, the check breaks at clock, and id still holds R.id.clock for the
    // message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.prePaymentFragmentContainer;
      FrameLayout prePaymentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PrePaymentActivityBinding((ConstraintLayout) rootView, appBarLayout, clock,
          prePaymentFragmentContainer, toolbar);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/name string, which follows the fixed prefix in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
