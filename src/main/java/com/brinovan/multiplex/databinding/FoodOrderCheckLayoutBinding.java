/*
 * Binds the food_order_check_layout tree, rooted at a ConstraintLayout, to ten typed views: five
 * TextViews, three AppCompatTextViews, a RecyclerView and a LinearLayout. Instances come only from
 * the static factories, and the inflate overloads create the tree and hand it to bind. bind runs
 * the ten lookups in a fixed order and stops at the first null. Either every field of the result
 * is set, or a NullPointerException names the one id that stopped the scan. Ids here mix camelCase
 * names such as cookingTime with snake_case ones such as price_table, and the field names turn
 * both into camelCase.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FoodOrderCheckLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cookingTime;

  @NonNull
  public final TextView hallV;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final AppCompatTextView ordersTitle;

  @NonNull
  public final LinearLayout priceTable;

  @NonNull
  public final TextView rowV;

  @NonNull
  public final TextView seatV;

  @NonNull
  public final TextView ticketCinemaName;

  @NonNull
  public final AppCompatTextView totalSum;

  @NonNull
  public final AppCompatTextView totalSumTitle;

  /**
   * Private so that only bind constructs instances, after all ten views were found.
   */
  private FoodOrderCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cookingTime, @NonNull TextView hallV, @NonNull RecyclerView orderList,
      @NonNull AppCompatTextView ordersTitle, @NonNull LinearLayout priceTable,
      @NonNull TextView rowV, @NonNull TextView seatV, @NonNull TextView ticketCinemaName,
      @NonNull AppCompatTextView totalSum, @NonNull AppCompatTextView totalSumTitle) {
    this.rootView = rootView;
    this.cookingTime = cookingTime;
    this.hallV = hallV;
    this.orderList = orderList;
    this.ordersTitle = ordersTitle;
    this.priceTable = priceTable;
    this.rowV = rowV;
    this.seatV = seatV;
    this.ticketCinemaName = ticketCinemaName;
    this.totalSum = totalSum;
    this.totalSumTitle = totalSumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodOrderCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodOrderCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; addView below does the attaching, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.food_order_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodOrderCheckLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      // cookingTime is checked first, so when several views are missing it is reported before any
      // other.
      id = R.id.cookingTime;
      TextView cookingTime = ViewBindings.findChildViewById(rootView, R.id.cookingTime);
      if (cookingTime == null) {
        break missingId;
      }

      id = R.id.hallV;
      TextView hallV = ViewBindings.findChildViewById(rootView, R.id.hallV);
      if (hallV == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, R.id.orderList);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.ordersTitle;
      AppCompatTextView ordersTitle = ViewBindings.findChildViewById(rootView, R.id.ordersTitle);
      if (ordersTitle == null) {
        break missingId;
      }

      id = R.id.price_table;
      LinearLayout priceTable = ViewBindings.findChildViewById(rootView, R.id.price_table);
      if (priceTable == null) {
        break missingId;
      }

      id = R.id.rowV;
      TextView rowV = ViewBindings.findChildViewById(rootView, R.id.rowV);
      if (rowV == null) {
        break missingId;
      }

      id = R.id.seatV;
      TextView seatV = ViewBindings.findChildViewById(rootView, R.id.seatV);
      if (seatV == null) {
        break missingId;
      }

      id = R.id.ticket_cinema_name;
      TextView ticketCinemaName = ViewBindings.findChildViewById(rootView, R.id.ticket_cinema_name);
      if (ticketCinemaName == null) {
        break missingId;
      }

      id = R.id.totalSum;
      AppCompatTextView totalSum = ViewBindings.findChildViewById(rootView, R.id.totalSum);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.totalSumTitle;
      AppCompatTextView totalSumTitle = ViewBindings.findChildViewById(rootView, R.id.totalSumTitle);
      if (totalSumTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException after
      // the lookups succeed.
      return new FoodOrderCheckLayoutBinding((ConstraintLayout) rootView, cookingTime, hallV,
          orderList, ordersTitle, priceTable, rowV, seatV, ticketCinemaName, totalSum,
          totalSumTitle);
    }
    // Only a break reaches here, and id is the value assigned right before the failing lookup. For
    // example, it is totalSum when the seven views before it were found and totalSum was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
