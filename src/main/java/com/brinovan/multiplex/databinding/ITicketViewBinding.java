/*
 * Holds typed references to the children of a row layout rooted in a LinearLayout: a cancel view,
 * two count/text TextView pairs, a price TextView, a seat LinearLayout and an ImageView that may
 * be absent. inflate builds the tree and hands its root to bind. bind checks the seven required
 * ids one after another and passes them, with the optional image, to the private constructor. Only
 * imageView can end up null in a returned binding.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ITicketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as a plain View, so any widget type in the layout satisfies the lookup;
   * callers that need a specific subtype must cast it themselves.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final TextView firstCount;

  @NonNull
  public final TextView firstText;

  /**
   * This is null when the bound layout has no imageView3 child, so check it before every use.
   */
  @Nullable
  public final ImageView imageView;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout seat;

  @NonNull
  public final TextView secondCount;

  @NonNull
  public final TextView secondText;

  private ITicketViewBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
      @NonNull TextView firstCount, @NonNull TextView firstText, @Nullable ImageView imageView,
      @NonNull TextView price, @NonNull LinearLayout seat, @NonNull TextView secondCount,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.firstCount = firstCount;
    this.firstText = firstText;
    this.imageView = imageView;
    this.price = price;
    this.seat = seat;
    this.secondCount = secondCount;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ITicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ITicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ITicketViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.first_count;
      TextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Optional view, may be absent
      id = R.id.imageView3;
      // There is no null check here, so a missing image leaves imageView null instead of ending
      // bind. Because id is reassigned on the next step, the error message can never name
      // imageView3.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.seat;
      LinearLayout seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.second_count;
      TextView secondCount = ViewBindings.findChildViewById(rootView, id);
      if (secondCount == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type raises
      // ClassCastException here, after all children were already found.
      return new ITicketViewBinding((LinearLayout) rootView, cancelButton, firstCount, firstText,
          imageView, price, seat, secondCount, secondText);
    }
    // id holds whichever required lookup failed. For example, a layout lacking seat reports the
    // seat resource name even though cancel_button, the first pair and price were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
