/*
 * Binds profile_fragment_layout, a NestedScrollView root holding fourteen required descendants.
 * These are buttons, image views, text views, two ConstraintLayouts, a CardView, a LoyaltyView and
 * a plain View. inflate creates the hierarchy and hands its root to bind, which resolves each
 * descendant by id in a fixed order and only then calls the private constructor. The result is a
 * set of final references, so callers read views from fields instead of repeating lookups. If any
 * id is missing, bind throws a NullPointerException naming the first absent one; if the root is
 * not a NestedScrollView, the final cast fails.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.LoyaltyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnPaymentCards;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final AppCompatButton exitBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AppCompatImageView imvMasterpass;

  @NonNull
  public final ConstraintLayout insideContainer;

  @NonNull
  public final LoyaltyView loyaltyView;

  @NonNull
  public final CardView paymentCardsContainer;

  @NonNull
  public final ConstraintLayout profileView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddCards;

  @NonNull
  public final TextView tvPaymentCards;

  /**
   * Declared as a plain View, so bind accepts any view class at this id and only checks that it is
   * present.
   */
  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after every argument was found non-null. Arguments are
   * positional, so their order must match the assignments below.
   */
  private ProfileFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnPaymentCards, @NonNull MaterialButton deleteAccountButton,
      @NonNull AppCompatButton exitBtn, @NonNull ImageView image, @NonNull ImageView imageView6,
      @NonNull AppCompatImageView imvMasterpass, @NonNull ConstraintLayout insideContainer,
      @NonNull LoyaltyView loyaltyView, @NonNull CardView paymentCardsContainer,
      @NonNull ConstraintLayout profileView, @NonNull TextView textView2,
      @NonNull TextView tvAddCards, @NonNull TextView tvPaymentCards, @NonNull View view2) {
    this.rootView = rootView;
    this.btnPaymentCards = btnPaymentCards;
    this.deleteAccountButton = deleteAccountButton;
    this.exitBtn = exitBtn;
    this.image = image;
    this.imageView6 = imageView6;
    this.imvMasterpass = imvMasterpass;
    this.insideContainer = insideContainer;
    this.loyaltyView = loyaltyView;
    this.paymentCardsContainer = paymentCardsContainer;
    this.profileView = profileView;
    this.textView2 = textView2;
    this.tvAddCards = tvAddCards;
    this.tvPaymentCards = tvPaymentCards;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.profile_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // The fourteen lookups run in declaration order, and each reassigns id first. Example: if
    // exit_btn and view2 are both absent, btnPaymentCards and deleteAccountButton succeed, the
    // check breaks at exit_btn, and the message names exit_btn; view2 is never reached.
    missingId: {
      id = R.id.btnPaymentCards;
      AppCompatButton btnPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentCards == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      AppCompatButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imvMasterpass;
      AppCompatImageView imvMasterpass = ViewBindings.findChildViewById(rootView, id);
      if (imvMasterpass == null) {
        break missingId;
      }

      id = R.id.inside_container;
      // findChildViewById searches the root's descendants, so a view nested inside another
      // container is still found.
      ConstraintLayout insideContainer = ViewBindings.findChildViewById(rootView, id);
      if (insideContainer == null) {
        break missingId;
      }

      id = R.id.loyalty_view;
      // The assignment casts the found view to LoyaltyView. A view of a different class at this id
      // throws ClassCastException rather than taking the missing-id path.
      LoyaltyView loyaltyView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyView == null) {
        break missingId;
      }

      id = R.id.payment_cards_container;
      CardView paymentCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsContainer == null) {
        break missingId;
      }

      id = R.id.profile_view;
      ConstraintLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAddCards;
      TextView tvAddCards = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCards == null) {
        break missingId;
      }

      id = R.id.tvPaymentCards;
      TextView tvPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCards == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The root cast to
      // NestedScrollView is the last point where binding can fail.
      return new ProfileFragmentLayoutBinding((NestedScrollView) rootView, btnPaymentCards,
          deleteAccountButton, exitBtn, image, imageView6, imvMasterpass, insideContainer,
          loyaltyView, paymentCardsContainer, profileView, textView2, tvAddCards, tvPaymentCards,
          view2);
    }
    // id holds the first failing lookup and is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
