/*
 * Binds returm_ticket_layout: a LinearLayout root with an included toolbar layout, a confirmation
 * button, an editable reason field and two spinners. inflate creates the views and calls bind.
 * bind finds each child by id in order and builds the binding once every one is present. The child
 * at R.id.appBar is not kept as a raw view but is passed to ViewToolbarBinding.bind, so that field
 * holds a nested binding. A missing child makes bind throw a NullPointerException naming the first
 * absent id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReturmTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the binding built from the view at R.id.appBar, not that view itself.
   */
  @NonNull
  public final ViewToolbarBinding appBar;

  @NonNull
  public final AppCompatButton refundConfirmationButton;

  @NonNull
  public final AppCompatEditText refundReason;

  @NonNull
  public final AppCompatSpinner refundReasonSpinner;

  @NonNull
  public final AppCompatSpinner ticketsSpinner;

  private ReturmTicketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding appBar, @NonNull AppCompatButton refundConfirmationButton,
      @NonNull AppCompatEditText refundReason, @NonNull AppCompatSpinner refundReasonSpinner,
      @NonNull AppCompatSpinner ticketsSpinner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.refundConfirmationButton = refundConfirmationButton;
    this.refundReason = refundReason;
    this.refundReasonSpinner = refundReasonSpinner;
    this.ticketsSpinner = ticketsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturmTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturmTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.returm_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturmTicketLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      // Declared as a plain View because it is only handed on to ViewToolbarBinding.bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception from ViewToolbarBinding.bind
      // propagates directly and is not reported through this method's missing-id message.
      ViewToolbarBinding binding_appBar = ViewToolbarBinding.bind(appBar);

      id = R.id.refundConfirmationButton;
      AppCompatButton refundConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (refundConfirmationButton == null) {
        break missingId;
      }

      id = R.id.refundReason;
      AppCompatEditText refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refundReasonSpinner;
      AppCompatSpinner refundReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonSpinner == null) {
        break missingId;
      }

      id = R.id.tickets_spiner;
      AppCompatSpinner ticketsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSpinner == null) {
        break missingId;
      }

      // Every child was found. A root that is not a LinearLayout throws ClassCastException here.
      return new ReturmTicketLayoutBinding((LinearLayout) rootView, binding_appBar,
          refundConfirmationButton, refundReason, refundReasonSpinner, ticketsSpinner);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
