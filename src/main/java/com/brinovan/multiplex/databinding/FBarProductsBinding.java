/*
 * Binds the bar products layout, whose NestedScrollView root holds two RecyclerViews, a CardView,
 * a payment button and two total text views. bind first takes the root itself as the scrollView
 * field. It then looks up the six children in order and throws a NullPointerException naming the
 * first one missing. scrollView and getRoot() return the same object.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FBarProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up; bind assigns the root view here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final AppCompatButton moveToPaymentButton;

  /**
   * Found by rvBarList; orderItemsRecycler is found by rv_order_items.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView orderItemsRecycler;

  /**
   * Found by tv_total; totalPriceText is found by tv_total_price.
   */
  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPriceText;

  private FBarProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull CardView controlsContainer,
      @NonNull AppCompatButton moveToPaymentButton, @NonNull RecyclerView listRecycler,
      @NonNull RecyclerView orderItemsRecycler, @NonNull TextView totalLabel,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.controlsContainer = controlsContainer;
    this.moveToPaymentButton = moveToPaymentButton;
    this.listRecycler = listRecycler;
    this.orderItemsRecycler = orderItemsRecycler;
    this.totalLabel = totalLabel;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FBarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is attached by addView below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.f_bar_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBarProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a NestedScrollView throws ClassCastException
      // at once, ahead of any missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Checked in the order controlsContainer, move_to_payment_btn, rvBarList, rv_order_items,
      // tv_total, tv_total_price; the first missing one is reported.
      id = R.id.controlsContainer;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, R.id.controlsContainer);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.move_to_payment_btn;
      AppCompatButton moveToPaymentButton = ViewBindings.findChildViewById(rootView, R.id.move_to_payment_btn);
      if (moveToPaymentButton == null) {
        break missingId;
      }

      id = R.id.rvBarList;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, R.id.rvBarList);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.rv_order_items;
      RecyclerView orderItemsRecycler = ViewBindings.findChildViewById(rootView, R.id.rv_order_items);
      if (orderItemsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, R.id.tv_total_price);
      if (totalPriceText == null) {
        break missingId;
      }

      // rootView and scrollView are the same view, passed once for getRoot and once for the public
      // field.
      return new FBarProductsBinding((NestedScrollView) rootView, scrollView, controlsContainer,
          moveToPaymentButton, listRecycler, orderItemsRecycler, totalLabel, totalPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
