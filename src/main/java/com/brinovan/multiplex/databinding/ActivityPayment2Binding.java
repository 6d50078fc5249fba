/*
 * Binds the activity_payment_2 layout to six typed views under a CoordinatorLayout root. They are
 * an app bar and toolbar, a FrameLayout held as fragmentContainer, and a LinearLayout named timer
 * with an ImageView and TextView of its own. inflate creates the tree, attaches it only on request
 * and passes it to bind. bind checks every ID in order and throws on the first missing one. The
 * app bar field is read from app_bar, not from the appBarLayout ID that ATicketsBinding uses for a
 * field of the same name.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brinovan.multiplex.R;

public final class ActivityPayment2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to app_bar; renaming the field does not change which ID is searched for.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imvTimer;

  /**
   * timer, imvTimer and tvTimer are looked up separately, so bind does not check that the image
   * and text sit inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private; arguments arrive from bind in field order, each already confirmed present.
   */
  private ActivityPayment2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imvTimer, @NonNull LinearLayout timer, @NonNull Toolbar toolbar,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.imvTimer = imvTimer;
    this.timer = timer;
    this.toolbar = toolbar;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; with attachToParent true it must
    // be non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayment2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run app_bar, fragmentContainer, imv_timer, timer, toolbar, tv_timer; the first null
    // breaks out with id still holding that ID.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imv_timer;
      ImageView imvTimer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvTimer == null) {
        break missingId;
      }

      id = R.id.timer;
      LinearLayout timer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other class throws ClassCastException here.
      return new ActivityPayment2Binding((CoordinatorLayout) rootView, appBarLayout,
          fragmentContainer, imvTimer, timer, toolbar, tvTimer);
    }
    // For a missing tv_timer the message ends in com.brinovan.multiplex:id/tv_timer, the full
    // resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
