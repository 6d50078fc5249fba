/*
 * Binds payment_activity_layout, a LinearLayout root holding an app bar, a toolbar, a clock text
 * with its icon, and a content frame, to typed fields. inflate creates the tree and delegates to
 * bind. bind finds the five children by ID and throws on the first absent one; otherwise it builds
 * a binding whose fields are all final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brinovan.multiplex.R;

public final class PaymentActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView clock;

  /**
   * This is a FrameLayout slot inside the root. PaymentUserProfileActivityBinding binds a view
   * under the same contentFrame ID name.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imvClock;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so a platform Toolbar
   * under this ID fails the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private PaymentActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView clock,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imvClock, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clock = clock;
    this.contentFrame = contentFrame;
    this.imvClock = imvClock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the if below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control leaves this block with id still holding the failed lookup's ID, which
    // the throw below reports.
    missingId: {
      id = R.id.appBarLayout;
      // AppBarLayout comes from the Material components library, and a view of another class under
      // appBarLayout raises ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.imvClock;
      ImageView imvClock = ViewBindings.findChildViewById(rootView, id);
      if (imvClock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's root element
      // is a different class.
      return new PaymentActivityLayoutBinding((LinearLayout) rootView, appBarLayout, clock,
          contentFrame, imvClock, toolbar);
    }
    // Produces a resource name such as one ending in :id/clock for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
