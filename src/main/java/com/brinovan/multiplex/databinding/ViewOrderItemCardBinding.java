/*
 * Binds the order item card layout: inflate builds the tree, and bind finds five required
 * descendants and keeps them with the CardView root in final fields. Lookups run in a fixed order
 * and stop at the first absent view, whose resource name goes into the NullPointerException
 * message. For example, if empty_card is present but imv_remove is absent, the message names
 * imv_remove and the last three views are never searched.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewOrderItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout emptyCard;

  @NonNull
  public final AppCompatImageView imvRemove;

  @NonNull
  public final CardView infoContainer;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvTitle;

  private ViewOrderItemCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout emptyCard, @NonNull AppCompatImageView imvRemove,
      @NonNull CardView infoContainer, @NonNull TextView tvCountPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyCard = emptyCard;
    this.imvRemove = imvRemove;
    this.infoContainer = infoContainer;
    this.tvCountPrice = tvCountPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is attached nowhere and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_item_card, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // view is added only after inflation, so bind still receives the card root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderItemCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each break below jumps past the return to the throw, carrying the id assigned just before
    // the failed lookup.
    missingId: {
      id = R.id.empty_card;
      LinearLayout emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.imv_remove;
      AppCompatImageView imvRemove = ViewBindings.findChildViewById(rootView, id);
      if (imvRemove == null) {
        break missingId;
      }

      id = R.id.info_container;
      CardView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.tv_count_price;
      TextView tvCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose root is not a CardView fails
      // here with ClassCastException.
      return new ViewOrderItemCardBinding((CardView) rootView, emptyCard, imvRemove, infoContainer,
          tvCountPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
