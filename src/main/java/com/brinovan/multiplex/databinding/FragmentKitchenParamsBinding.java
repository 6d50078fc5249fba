/*
 * Binds fragment_kitchen_params to final typed fields: a ConstraintLayout root with twenty-one
 * required child views, including text views, containers, a RecyclerView and a TableLayout.
 * inflate builds the tree and defers to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException naming the first absent one. The binding is built only after every
 * lookup succeeds, so no field is ever null, and each field is set once in the private constructor
 * from that single bind pass.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKitchenParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cookingTime;

  /**
   * Declared and looked up as a TextView, so the editText id must hold a TextView or subclass, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView editText2;

  /**
   * A CardView found by film_date_container.
   */
  @NonNull
  public final CardView filmDateContainer;

  @NonNull
  public final TextView hallV;

  /**
   * An inner ConstraintLayout found by order_info_container; only the root comes from a cast.
   */
  @NonNull
  public final ConstraintLayout orderInfoContainer;

  @NonNull
  public final RecyclerView orderList;

  /**
   * Typed as AppCompatTextView rather than plain TextView, as are totalSum and totalSumTitle, so a
   * plain TextView under these ids fails the cast.
   */
  @NonNull
  public final AppCompatTextView ordersTitle;

  /**
   * Typed as LinearLayout, so the price_table id must hold a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout priceTable;

  @NonNull
  public final TextView rowV;

  @NonNull
  public final TextView seatV;

  @NonNull
  public final TextView ticketCinemaName;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketTime;

  /**
   * The one TableLayout here, found by time_table.
   */
  @NonNull
  public final TableLayout timeTable;

  @NonNull
  public final AppCompatTextView totalSum;

  @NonNull
  public final AppCompatTextView totalSumTitle;

  @NonNull
  public final TextView tvFilmLb;

  @NonNull
  public final TextView tvFilmName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberLb;

  /**
   * Takes twenty-two parameters, root first, in the same order as the fields. bind's single call
   * passes them by position, so any reordering here must be matched in that call.
   */
  private FragmentKitchenParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cookingTime, @NonNull TextView editText, @NonNull TextView editText2,
      @NonNull CardView filmDateContainer, @NonNull TextView hallV,
      @NonNull ConstraintLayout orderInfoContainer, @NonNull RecyclerView orderList,
      @NonNull AppCompatTextView ordersTitle, @NonNull LinearLayout priceTable,
      @NonNull TextView rowV, @NonNull TextView seatV, @NonNull TextView ticketCinemaName,
      @NonNull TextView ticketDate, @NonNull TextView ticketTime, @NonNull TableLayout timeTable,
      @NonNull AppCompatTextView totalSum, @NonNull AppCompatTextView totalSumTitle,
      @NonNull TextView tvFilmLb, @NonNull TextView tvFilmName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberLb) {
    this.rootView = rootView;
    this.cookingTime = cookingTime;
    this.editText = editText;
    this.editText2 = editText2;
    this.filmDateContainer = filmDateContainer;
    this.hallV = hallV;
    this.orderInfoContainer = orderInfoContainer;
    this.orderList = orderList;
    this.ordersTitle = ordersTitle;
    this.priceTable = priceTable;
    this.rowV = rowV;
    this.seatV = seatV;
    this.ticketCinemaName = ticketCinemaName;
    this.ticketDate = ticketDate;
    this.ticketTime = ticketTime;
    this.timeTable = timeTable;
    this.totalSum = totalSum;
    this.totalSumTitle = totalSumTitle;
    this.tvFilmLb = tvFilmLb;
    this.tvFilmName = tvFilmName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberLb = tvOrderNumberLb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_kitchen_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenParamsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cookingTime;
      // Lookups run from cookingTime down to tvOrderNumberLb and stop at the first miss, so with
      // several views absent only the earliest in this order is named.
      TextView cookingTime = ViewBindings.findChildViewById(rootView, id);
      if (cookingTime == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText2;
      TextView editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.film_date_container;
      // The generic result is cast at assignment, so a view of another class under
      // film_date_container throws ClassCastException here instead of the missing-view error.
      CardView filmDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (filmDateContainer == null) {
        break missingId;
      }

      id = R.id.hallV;
      TextView hallV = ViewBindings.findChildViewById(rootView, id);
      if (hallV == null) {
        break missingId;
      }

      id = R.id.order_info_container;
      ConstraintLayout orderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainer == null) {
        break missingId;
      }

      id = R.id.orderList;
      // orderList is only checked for presence; the binding sets no adapter or items on it.
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.ordersTitle;
      AppCompatTextView ordersTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitle == null) {
        break missingId;
      }

      id = R.id.price_table;
      LinearLayout priceTable = ViewBindings.findChildViewById(rootView, id);
      if (priceTable == null) {
        break missingId;
      }

      id = R.id.rowV;
      TextView rowV = ViewBindings.findChildViewById(rootView, id);
      if (rowV == null) {
        break missingId;
      }

      id = R.id.seatV;
      TextView seatV = ViewBindings.findChildViewById(rootView, id);
      if (seatV == null) {
        break missingId;
      }

      id = R.id.ticket_cinema_name;
      TextView ticketCinemaName = ViewBindings.findChildViewById(rootView, id);
      if (ticketCinemaName == null) {
        break missingId;
      }

      id = R.id.ticket_date;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticket_time;
      TextView ticketTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketTime == null) {
        break missingId;
      }

      // A TableLayout is required. TableLayout extends LinearLayout, but a plain LinearLayout here
      // would fail the cast.
      id = R.id.time_table;
      TableLayout timeTable = ViewBindings.findChildViewById(rootView, id);
      if (timeTable == null) {
        break missingId;
      }

      id = R.id.totalSum;
      AppCompatTextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.totalSumTitle;
      AppCompatTextView totalSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTitle == null) {
        break missingId;
      }

      id = R.id.tvFilmLb;
      TextView tvFilmLb = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmLb == null) {
        break missingId;
      }

      id = R.id.tvFilmName;
      TextView tvFilmName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberLb;
      TextView tvOrderNumberLb = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberLb == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new FragmentKitchenParamsBinding((ConstraintLayout) rootView, cookingTime, editText,
          editText2, filmDateContainer, hallV, orderInfoContainer, orderList, ordersTitle,
          priceTable, rowV, seatV, ticketCinemaName, ticketDate, ticketTime, timeTable, totalSum,
          totalSumTitle, tvFilmLb, tvFilmName, tvOrderNumber, tvOrderNumberLb);
    }
    // id still holds the failed lookup, so the message names it, e.g. one ending in
    // "id/tvOrderNumberLb" when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
