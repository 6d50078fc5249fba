/*
 * Binds a frame-rooted layout of ten lamp images and gives callers a separate typed field for
 * each. All ten are required: bind, reached directly or through the two inflate methods, looks
 * them up one by one and throws naming the first id it cannot find. Lookups, constructor
 * parameters and fields all follow the text order lamp_1, lamp_10, lamp_2 up to lamp_9 rather than
 * numeric order.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewChristmasLightsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView lamp1;

  public final AppCompatImageView lamp10;

  public final AppCompatImageView lamp2;

  public final AppCompatImageView lamp3;

  public final AppCompatImageView lamp4;

  public final AppCompatImageView lamp5;

  public final AppCompatImageView lamp6;

  public final AppCompatImageView lamp7;

  public final AppCompatImageView lamp8;

  public final AppCompatImageView lamp9;

  /**
   * All ten parameters share one type, so the compiler cannot catch swapped arguments. bind must
   * pass them in the same lamp_1, lamp_10, lamp_2 order as declared here, or fields would silently
   * point at the wrong lamps.
   */
  private ViewChristmasLightsBinding(FrameLayout rootView, AppCompatImageView lamp1,
      AppCompatImageView lamp10, AppCompatImageView lamp2,
      AppCompatImageView lamp3, AppCompatImageView lamp4,
      AppCompatImageView lamp5, AppCompatImageView lamp6,
      AppCompatImageView lamp7, AppCompatImageView lamp8,
      AppCompatImageView lamp9) {
    this.rootView = rootView;
    this.lamp1 = lamp1;
    this.lamp10 = lamp10;
    this.lamp2 = lamp2;
    this.lamp3 = lamp3;
    this.lamp4 = lamp4;
    this.lamp5 = lamp5;
    this.lamp6 = lamp6;
    this.lamp7 = lamp7;
    this.lamp8 = lamp8;
    this.lamp9 = lamp9;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewChristmasLightsBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static ViewChristmasLightsBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get matching layout params. Attaching is done afterwards so
    // bind receives the frame root; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_christmas_lights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in text order. If lamp_10 and lamp_3 were both missing, lamp_10 is checked
   * second and is the one named in the exception, and lamp_3 is never looked up.
   */
  public static ViewChristmasLightsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lamp_1;
      AppCompatImageView lamp1 = ViewBindings.findChildViewById(rootView, R.id.lamp_1);
      if (lamp1 == null) {
        break missingId;
      }

      id = R.id.lamp_10;
      AppCompatImageView lamp10 = ViewBindings.findChildViewById(rootView, R.id.lamp_10);
      if (lamp10 == null) {
        break missingId;
      }

      id = R.id.lamp_2;
      AppCompatImageView lamp2 = ViewBindings.findChildViewById(rootView, R.id.lamp_2);
      if (lamp2 == null) {
        break missingId;
      }

      id = R.id.lamp_3;
      AppCompatImageView lamp3 = ViewBindings.findChildViewById(rootView, R.id.lamp_3);
      if (lamp3 == null) {
        break missingId;
      }

      id = R.id.lamp_4;
      AppCompatImageView lamp4 = ViewBindings.findChildViewById(rootView, R.id.lamp_4);
      if (lamp4 == null) {
        break missingId;
      }

      id = R.id.lamp_5;
      AppCompatImageView lamp5 = ViewBindings.findChildViewById(rootView, R.id.lamp_5);
      if (lamp5 == null) {
        break missingId;
      }

      id = R.id.lamp_6;
      AppCompatImageView lamp6 = ViewBindings.findChildViewById(rootView, R.id.lamp_6);
      if (lamp6 == null) {
        break missingId;
      }

      id = R.id.lamp_7;
      AppCompatImageView lamp7 = ViewBindings.findChildViewById(rootView, R.id.lamp_7);
      if (lamp7 == null) {
        break missingId;
      }

      id = R.id.lamp_8;
      AppCompatImageView lamp8 = ViewBindings.findChildViewById(rootView, R.id.lamp_8);
      if (lamp8 == null) {
        break missingId;
      }

      id = R.id.lamp_9;
      AppCompatImageView lamp9 = ViewBindings.findChildViewById(rootView, R.id.lamp_9);
      if (lamp9 == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all ten lamps were found; a root of another
      // type throws ClassCastException.
      return new ViewChristmasLightsBinding((FrameLayout) rootView, lamp1, lamp10, lamp2, lamp3,
          lamp4, lamp5, lamp6, lamp7, lamp8, lamp9);
    }
    // Reached only by a break, so id is the lamp whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
