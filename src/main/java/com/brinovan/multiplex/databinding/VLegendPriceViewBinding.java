/*
 * Binds a legend entry laid out in a ConstraintLayout, with a colour swatch view and two text
 * views for seat price and seat type. The root doubles as legendLayout, so getRoot and that field
 * return the same object. bind, reached directly or through the inflate methods, requires all
 * three children and fails with the resource name of the first one missing.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class VLegendPriceViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout legendLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View seatPriceColor;

  public final TextView seatPriceText;

  public final TextView seatTypeText;

  private VLegendPriceViewBinding(ConstraintLayout rootView,
      ConstraintLayout legendLayout, View seatPriceColor,
      TextView seatPriceText, TextView seatTypeText) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.seatPriceColor = seatPriceColor;
    this.seatPriceText = seatPriceText;
    this.seatTypeText = seatTypeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VLegendPriceViewBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static VLegendPriceViewBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params without attaching it. Adding is done by hand so
    // that bind receives the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_legend_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VLegendPriceViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when all children exist. The root itself needs no id check.
      ConstraintLayout legendLayout = (ConstraintLayout) rootView;

      id = R.id.seat_price_color;
      View seatPriceColor = ViewBindings.findChildViewById(rootView, R.id.seat_price_color);
      if (seatPriceColor == null) {
        break missingId;
      }

      id = R.id.seat_price_text;
      TextView seatPriceText = ViewBindings.findChildViewById(rootView, R.id.seat_price_text);
      if (seatPriceText == null) {
        break missingId;
      }

      id = R.id.seat_type_text;
      TextView seatTypeText = ViewBindings.findChildViewById(rootView, R.id.seat_type_text);
      if (seatTypeText == null) {
        break missingId;
      }

      return new VLegendPriceViewBinding(legendLayout, legendLayout,
          seatPriceColor, seatPriceText, seatTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
