/*
 * Binds the li_seat_delivery_tab_item layout, whose root is a CardView. Four AppCompatTextViews,
 * an AppCompatImageView and a plain divider View are found by id. inflate creates the tree,
 * optionally adds it to a parent, and calls bind. bind fills all six references or throws on the
 * first view it cannot find.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiSeatDeliveryTabItemBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot with its CardView type so card properties are
   * reachable without a cast.
   */
  private final CardView rootView;

  public final AppCompatTextView dishDescription;

  public final AppCompatImageView dishIcon;

  public final AppCompatTextView dishTitle;

  /**
   * Held as a plain View because the binding needs no wider type for it.
   */
  public final View dividerItem;

  public final AppCompatTextView prepTime;

  public final AppCompatTextView tvPrice;

  private LiSeatDeliveryTabItemBinding(CardView rootView,
      AppCompatTextView dishDescription, AppCompatImageView dishIcon,
      AppCompatTextView dishTitle, View dividerItem,
      AppCompatTextView prepTime, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.dishDescription = dishDescription;
    this.dishIcon = dishIcon;
    this.dishTitle = dishTitle;
    this.dividerItem = dividerItem;
    this.prepTime = prepTime;
    this.tvPrice = tvPrice;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LiSeatDeliveryTabItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether addView is called. The inflater itself never attaches, so the
   * view is added to the parent at most once.
   */
  public static LiSeatDeliveryTabItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_seat_delivery_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiSeatDeliveryTabItemBinding bind(View rootView) {
    int id;
    // Break target for all six null checks. Control reaches the lines after the block only when a
    // lookup fails, and id still holds the failing id.
    missingId: {
      id = R.id.dishDescription;
      AppCompatTextView dishDescription = ViewBindings.findChildViewById(rootView, id);
      if (dishDescription == null) {
        break missingId;
      }

      id = R.id.dishIcon;
      AppCompatImageView dishIcon = ViewBindings.findChildViewById(rootView, id);
      if (dishIcon == null) {
        break missingId;
      }

      id = R.id.dishTitle;
      AppCompatTextView dishTitle = ViewBindings.findChildViewById(rootView, id);
      if (dishTitle == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      id = R.id.prepTime;
      AppCompatTextView prepTime = ViewBindings.findChildViewById(rootView, id);
      if (prepTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All six children were found, so the constructor receives non-null views; the cast to
      // CardView is the last step that can fail.
      return new LiSeatDeliveryTabItemBinding((CardView) rootView, dishDescription, dishIcon,
          dishTitle, dividerItem, prepTime, tvPrice);
    }
    // Example: if dishIcon is missing, dishDescription has been found, id is R.id.dishIcon, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
