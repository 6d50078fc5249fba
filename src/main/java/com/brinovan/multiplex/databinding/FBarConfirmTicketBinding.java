/*
 * Binds the confirm-ticket layout under a ConstraintLayout root: a confirm button, a label, a
 * CardView and a nested ticket layout. The nested part is held not as a view but as a binding:
 * bind finds the child with the fullTicket id and hands it to TicketsFragmentBinding.bind. The
 * outer binding therefore carries an inner binding built from the same view tree. A missing outer
 * view makes bind throw NullPointerException naming its id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FBarConfirmTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView destinationLabel;

  /**
   * An inner binding rather than a view, built from the child whose id is fullTicket.
   */
  @NonNull
  public final TicketsFragmentBinding fullTicket;

  @NonNull
  public final CardView whiteTint;

  private FBarConfirmTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView destinationLabel,
      @NonNull TicketsFragmentBinding fullTicket, @NonNull CardView whiteTint) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.destinationLabel = destinationLabel;
    this.fullTicket = fullTicket;
    this.whiteTint = whiteTint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBarConfirmTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBarConfirmTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below is the only attach step, and it needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.f_bar_confirm_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBarConfirmTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.destinationLabel;
      AppCompatTextView destinationLabel = ViewBindings.findChildViewById(rootView, R.id.destinationLabel);
      if (destinationLabel == null) {
        break missingId;
      }

      id = R.id.fullTicket;
      // Typed as plain View because only its presence is checked here; its contents are bound on
      // the next step.
      View fullTicket = ViewBindings.findChildViewById(rootView, R.id.fullTicket);
      if (fullTicket == null) {
        break missingId;
      }
      // Runs before whiteTint is looked up, so any exception from this inner bind propagates
      // first, even when whiteTint is also missing.
      TicketsFragmentBinding binding_fullTicket = TicketsFragmentBinding.bind(fullTicket);

      id = R.id.whiteTint;
      CardView whiteTint = ViewBindings.findChildViewById(rootView, R.id.whiteTint);
      if (whiteTint == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups and the inner bind have succeeded.
      return new FBarConfirmTicketBinding((ConstraintLayout) rootView, confirmButton,
          destinationLabel, binding_fullTicket, whiteTint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
