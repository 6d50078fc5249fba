/*
 * Gives typed access to the loyalty_view_layout views: a barcode image with its text, the loyalty
 * level, points and subscription-type text views, three numbered text views, a FrameLayout and a
 * plain View. inflate creates the layout and delegates to bind. bind finds all ten children below
 * the root and fails on the first one missing. The ConstraintLayout root is kept privately and
 * exposed only through getRoot.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyViewLayoutBinding implements ViewBinding {
  /**
   * The layout root; unlike some sibling holders, this one has no public field that aliases it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView barCodeImageView;

  @NonNull
  public final TextView barCodeTextView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView loyaltyLevel;

  @NonNull
  public final TextView pointsView;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  /**
   * Held as a plain View, so callers must cast it themselves if they need a specific widget type.
   */
  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller, and it passes the root plus the ten children in declaration
   * order.
   */
  private LoyaltyViewLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView barCodeImageView, @NonNull TextView barCodeTextView,
      @NonNull FrameLayout frameLayout2, @NonNull TextView loyaltyLevel,
      @NonNull TextView pointsView, @NonNull TextView subscriptionType,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView9,
      @NonNull View view2) {
    this.root = root;
    this.barCodeImageView = barCodeImageView;
    this.barCodeTextView = barCodeTextView;
    this.frameLayout2 = frameLayout2;
    this.loyaltyLevel = loyaltyLevel;
    this.pointsView = pointsView;
    this.subscriptionType = subscriptionType;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only shapes layout params here.
    View root = inflater.inflate(R.layout.loyalty_view_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with the barcode image. If several ids are absent,
      // only the earliest in this order is named in the exception.
      id = R.id.bar_code_image_view;
      // The cast throws ClassCastException if the view under this id is not an ImageView; that
      // failure is separate from the missing-view path.
      ImageView barCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barCodeImageView == null) {
        break missingId;
      }
      id = R.id.bar_code_text_view;
      TextView barCodeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barCodeTextView == null) {
        break missingId;
      }
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.loyalty_level;
      TextView loyaltyLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevel == null) {
        break missingId;
      }
      id = R.id.points_view;
      TextView pointsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }
      id = R.id.subscription_type;
      TextView subscriptionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionType == null) {
        break missingId;
      }
      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }
      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }
      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.view2;
      // No cast is applied here, so any view type under this id is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type therefore fails here with ClassCastException, and a missing child is reported first.
      return new LoyaltyViewLayoutBinding((ConstraintLayout) rootView, barCodeImageView,
          barCodeTextView, frameLayout2, loyaltyLevel, pointsView, subscriptionType, textView10,
          textView11, textView9, view2);
    }
    // For example, if bar_code_text_view is absent, this yields
    // "com.brinovan.multiplex:id/bar_code_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoyaltyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated view is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }
}
