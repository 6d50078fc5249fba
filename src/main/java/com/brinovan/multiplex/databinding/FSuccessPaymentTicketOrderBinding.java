/*
 * Binds the f_success_payment_ticket_order layout, rooted at a LinearLayout, to seven children: a
 * CheckBox, a NotConnectionView, a Button, two ConstraintLayouts and two AppCompatImageViews.
 * Either inflate overload inflates the tree and passes its root to bind, and bind can also take a
 * view inflated elsewhere. bind finds the children by id in a fixed order. It returns the binding
 * only when all seven exist, and otherwise throws for the first missing id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.NotConnectionView;

public final class FSuccessPaymentTicketOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxView;

  @NonNull
  public final NotConnectionView errorView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout regionButtons;

  @NonNull
  public final AppCompatImageView saveToGpayButton;

  @NonNull
  public final ConstraintLayout successView;

  @NonNull
  public final AppCompatImageView ticketsAnimation;

  /**
   * bind has already checked every argument for null, so every public field holds a found view.
   */
  private FSuccessPaymentTicketOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxView, @NonNull NotConnectionView errorView,
      @NonNull Button okButton, @NonNull ConstraintLayout regionButtons,
      @NonNull AppCompatImageView saveToGpayButton, @NonNull ConstraintLayout successView,
      @NonNull AppCompatImageView ticketsAnimation) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.errorView = errorView;
    this.okButton = okButton;
    this.regionButtons = regionButtons;
    this.saveToGpayButton = saveToGpayButton;
    this.successView = successView;
    this.ticketsAnimation = ticketsAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSuccessPaymentTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root takes no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSuccessPaymentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself for bind; with true, it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.f_success_payment_ticket_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSuccessPaymentTicketOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkbox_view, error_view, ok_button, regionButtons, save_to_gpay_button,
    // success_view, ticketsAnimation. For example, a tree with checkbox_view but no error_view
    // breaks at the second lookup, and the remaining five are skipped.
    missingId: {
      id = R.id.checkbox_view;
      CheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.error_view;
      NotConnectionView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.regionButtons;
      ConstraintLayout regionButtons = ViewBindings.findChildViewById(rootView, id);
      if (regionButtons == null) {
        break missingId;
      }

      id = R.id.save_to_gpay_button;
      AppCompatImageView saveToGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToGpayButton == null) {
        break missingId;
      }

      id = R.id.success_view;
      ConstraintLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.ticketsAnimation;
      AppCompatImageView ticketsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAnimation == null) {
        break missingId;
      }

      return new FSuccessPaymentTicketOrderBinding((LinearLayout) rootView, checkboxView, errorView,
          okButton, regionButtons, saveToGpayButton, successView, ticketsAnimation);
    }
    // The message uses the full resource name of the last id tried; in that case it ends in
    // id/error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
