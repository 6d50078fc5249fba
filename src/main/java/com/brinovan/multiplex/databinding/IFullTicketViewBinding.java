/*
 * Gives typed access to the views of the i_full_ticket_view layout. inflate builds the tree and
 * passes it to bind, which looks up twenty required children in a fixed order plus one optional
 * child, then returns a binding holding them all. The first required id not found stops the search
 * and is named in a NullPointerException. The optional order_returned_layout is stored as null
 * when it is absent. Unlike the other bindings alongside it, this one keeps its root as a plain
 * View and never casts it.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IFullTicketViewBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns a View and bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView editText2;

  @NonNull
  public final CardView filmDateContainer;

  @NonNull
  public final ConstraintLayout filmInfoContainer;

  @NonNull
  public final TextView filmLabel;

  @NonNull
  public final TextView formatLabel;

  @NonNull
  public final TextView hallV;

  @NonNull
  public final TextView ticketOrderRefunded;

  /**
   * May be null, so callers must check it before use; it is the only child bind does not require.
   */
  @Nullable
  public final ConstraintLayout orderReturnedLayout;

  @NonNull
  public final CardView priceContainer;

  @NonNull
  public final LinearLayout priceTable;

  @NonNull
  public final TextView priceV;

  @NonNull
  public final TextView rowV;

  @NonNull
  public final TextView seatV;

  @NonNull
  public final TextView ticketCinemaName;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketFilmFormat;

  @NonNull
  public final TextView ticketFilmName;

  @NonNull
  public final FrameLayout ticketShare;

  @NonNull
  public final TextView ticketTime;

  @NonNull
  public final TableLayout timeTable;

  /**
   * orderReturnedLayout is passed through as found, possibly null; every other argument has
   * already passed its null check in bind.
   */
  private IFullTicketViewBinding(@NonNull View rootView, @NonNull TextView editText,
      @NonNull TextView editText2, @NonNull CardView filmDateContainer,
      @NonNull ConstraintLayout filmInfoContainer, @NonNull TextView filmLabel,
      @NonNull TextView formatLabel, @NonNull TextView hallV,
      @NonNull TextView ticketOrderRefunded, @Nullable ConstraintLayout orderReturnedLayout,
      @NonNull CardView priceContainer, @NonNull LinearLayout priceTable, @NonNull TextView priceV,
      @NonNull TextView rowV, @NonNull TextView seatV, @NonNull TextView ticketCinemaName,
      @NonNull TextView ticketDate, @NonNull TextView ticketFilmFormat,
      @NonNull TextView ticketFilmName, @NonNull FrameLayout ticketShare,
      @NonNull TextView ticketTime, @NonNull TableLayout timeTable) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText2 = editText2;
    this.filmDateContainer = filmDateContainer;
    this.filmInfoContainer = filmInfoContainer;
    this.filmLabel = filmLabel;
    this.formatLabel = formatLabel;
    this.hallV = hallV;
    this.ticketOrderRefunded = ticketOrderRefunded;
    this.orderReturnedLayout = orderReturnedLayout;
    this.priceContainer = priceContainer;
    this.priceTable = priceTable;
    this.priceV = priceV;
    this.rowV = rowV;
    this.seatV = seatV;
    this.ticketCinemaName = ticketCinemaName;
    this.ticketDate = ticketDate;
    this.ticketFilmFormat = ticketFilmFormat;
    this.ticketFilmName = ticketFilmName;
    this.ticketShare = ticketShare;
    this.ticketTime = ticketTime;
    this.timeTable = timeTable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static IFullTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFullTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation and addView attaches the result
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.i_full_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFullTicketViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      // findChildViewById searches the root's children; a root that is not a ViewGroup has none,
      // so this first lookup fails and editText is reported.
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Order matters only for reporting: with editText2 and seatV both missing, only editText2 is
      // named.
      id = R.id.editText2;
      TextView editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.film_date_container;
      // The declared type fixes the generic cast, so a view with this id that is not a CardView
      // throws ClassCastException here instead of yielding null.
      CardView filmDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (filmDateContainer == null) {
        break missingId;
      }

      id = R.id.film_info_container;
      ConstraintLayout filmInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (filmInfoContainer == null) {
        break missingId;
      }

      id = R.id.film_label;
      TextView filmLabel = ViewBindings.findChildViewById(rootView, id);
      if (filmLabel == null) {
        break missingId;
      }

      id = R.id.format_label;
      TextView formatLabel = ViewBindings.findChildViewById(rootView, id);
      if (formatLabel == null) {
        break missingId;
      }

      id = R.id.hallV;
      TextView hallV = ViewBindings.findChildViewById(rootView, id);
      if (hallV == null) {
        break missingId;
      }

      id = R.id.i_ticket_order_refunded;
      TextView ticketOrderRefunded = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderRefunded == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout orderReturnedLayout = ViewBindings.findChildViewById(rootView,
          R.id.order_returned_layout);

      // The optional lookup above does not set id, which does no harm because a null there never
      // breaks; id is assigned fresh here before use.
      id = R.id.priceContainer;
      CardView priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_table;
      LinearLayout priceTable = ViewBindings.findChildViewById(rootView, id);
      if (priceTable == null) {
        break missingId;
      }

      id = R.id.priceV;
      TextView priceV = ViewBindings.findChildViewById(rootView, id);
      if (priceV == null) {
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

      // ticket_cinema_name and ticket_share are the same R.id constants the bar view binding uses;
      // lookups are scoped to this root, so the two do not clash.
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

      id = R.id.ticket_film_format;
      TextView ticketFilmFormat = ViewBindings.findChildViewById(rootView, id);
      if (ticketFilmFormat == null) {
        break missingId;
      }

      id = R.id.ticket_film_name;
      TextView ticketFilmName = ViewBindings.findChildViewById(rootView, id);
      if (ticketFilmName == null) {
        break missingId;
      }

      id = R.id.ticket_share;
      FrameLayout ticketShare = ViewBindings.findChildViewById(rootView, id);
      if (ticketShare == null) {
        break missingId;
      }

      id = R.id.ticket_time;
      TextView ticketTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketTime == null) {
        break missingId;
      }

      // Last required lookup; reaching the return means every required id above resolved.
      id = R.id.time_table;
      TableLayout timeTable = ViewBindings.findChildViewById(rootView, id);
      if (timeTable == null) {
        break missingId;
      }

      // rootView is passed uncast, and the binding is built only after all twenty required views
      // were found.
      return new IFullTicketViewBinding(rootView, editText, editText2, filmDateContainer,
          filmInfoContainer, filmLabel, formatLabel, hallV, ticketOrderRefunded,
          orderReturnedLayout, priceContainer, priceTable, priceV, rowV, seatV, ticketCinemaName,
          ticketDate, ticketFilmFormat, ticketFilmName, ticketShare, ticketTime, timeTable);
    }
    // With priceV missing, for instance, id equals R.id.priceV and the message ends with a name
    // like package:id/priceV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
