/*
 * Binds a legend layout with one required price container and one optional one. The root is kept
 * as a plain View and never cast, so the binding accepts any root class. bind reports only the
 * first container as missing and stores the second as found, null included.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class VLegendViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout, so bind works whatever root class the inflated
   * layout has.
   */
  private final View rootView;

  public final LinearLayout legendViewPriceContainer;

  // Absent in some layout variants, so it may be null.
  public final LinearLayout legendViewPriceContainerNew;

  private VLegendViewBinding(View rootView,
      LinearLayout legendViewPriceContainer,
      LinearLayout legendViewPriceContainerNew) {
    this.rootView = rootView;
    this.legendViewPriceContainer = legendViewPriceContainer;
    this.legendViewPriceContainerNew = legendViewPriceContainerNew;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VLegendViewBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static VLegendViewBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. It is attached separately so that bind gets
    // the layout root, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.v_legend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VLegendViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Only this lookup can fail. id is set inside the null branch, which is the only path to the
      // throw.
      LinearLayout legendViewPriceContainer = ViewBindings.findChildViewById(rootView, R.id.legend_view_price_container);
      if (legendViewPriceContainer == null) {
        id = R.id.legend_view_price_container;
        break missingId;
      }

      // No null check here: a null result is stored as it is, so callers must test
      // legendViewPriceContainerNew before using it.
      LinearLayout legendViewPriceContainerNew = ViewBindings.findChildViewById(rootView, R.id.legend_view_price_container_new);

      return new VLegendViewBinding(rootView, legendViewPriceContainer,
          legendViewPriceContainerNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
