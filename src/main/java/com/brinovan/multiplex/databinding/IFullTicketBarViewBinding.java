/*
 * Gives typed access to the views of the i_full_ticket_bar_view layout, rooted in a
 * ConstraintLayout. inflate builds the tree and hands it to bind, which looks up eight required
 * children by id in field order. bind returns a binding only when all of them are present. A
 * missing child stops the search at once and surfaces as a NullPointerException carrying that
 * child's resource name.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IFullTicketBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barItemsPrice;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View delimiterTop;

  @NonNull
  public final TextView iOrderRefunded;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final RecyclerView rvBarItems;

  /**
   * Uses the same R.id constant ticket_cinema_name as IFullTicketViewBinding; ids can repeat
   * across layouts because each lookup is scoped to the root passed to bind.
   */
  @NonNull
  public final TextView ticketCinemaName;

  @NonNull
  public final FrameLayout ticketShare;

  private IFullTicketBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barItemsPrice, @NonNull View delimiterTop,
      @NonNull TextView iOrderRefunded, @NonNull TextView label, @NonNull TextView priceLabel,
      @NonNull RecyclerView rvBarItems, @NonNull TextView ticketCinemaName,
      @NonNull FrameLayout ticketShare) {
    // Every argument is non-null here, since bind constructs only after all checks pass.
    this.rootView = rootView;
    this.barItemsPrice = barItemsPrice;
    this.delimiterTop = delimiterTop;
    this.iOrderRefunded = iOrderRefunded;
    this.label = label;
    this.priceLabel = priceLabel;
    this.rvBarItems = rvBarItems;
    this.ticketCinemaName = ticketCinemaName;
    this.ticketShare = ticketShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFullTicketBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent without attaching, then added with addView when requested,
   * so parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static IFullTicketBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_full_ticket_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFullTicketBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw, with id naming the lookup that just
    // failed.
    missingId: {
      id = R.id.bar_items_price;
      TextView barItemsPrice = ViewBindings.findChildViewById(rootView, id);
      if (barItemsPrice == null) {
        break missingId;
      }

      id = R.id.delimiterTop;
      View delimiterTop = ViewBindings.findChildViewById(rootView, id);
      if (delimiterTop == null) {
        break missingId;
      }

      id = R.id.i_order_refunded;
      TextView iOrderRefunded = ViewBindings.findChildViewById(rootView, id);
      if (iOrderRefunded == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.rvBarItems;
      RecyclerView rvBarItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBarItems == null) {
        break missingId;
      }

      id = R.id.ticket_cinema_name;
      TextView ticketCinemaName = ViewBindings.findChildViewById(rootView, id);
      if (ticketCinemaName == null) {
        break missingId;
      }

      id = R.id.ticket_share;
      FrameLayout ticketShare = ViewBindings.findChildViewById(rootView, id);
      if (ticketShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to ConstraintLayout only
      // now, so a mismatched root type throws ClassCastException here.
      return new IFullTicketBarViewBinding((ConstraintLayout) rootView, barItemsPrice, delimiterTop,
          iOrderRefunded, label, priceLabel, rvBarItems, ticketCinemaName, ticketShare);
    }
    // A missing ticket_share, for example, yields a name like package:id/ticket_share for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
