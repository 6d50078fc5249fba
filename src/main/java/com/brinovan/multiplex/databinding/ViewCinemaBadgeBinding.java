/*
 * Binds a cinema information card: a CardView root holding two card-shaped buttons and text views
 * for phone, street and title. bind, called directly or from the inflate methods, resolves the
 * five children by id and builds the binding only if every one exists. Field names differ from the
 * layout ids; for instance, callToCinemaButton is read from btnCallToCinema, so searching the
 * layout for a field name will not find it.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewCinemaBadgeBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView callToCinemaButton;

  public final CardView showLocationButton;

  public final TextView cinemaPhone;

  public final TextView cinemaStreet;

  public final TextView cinemaTitle;

  private ViewCinemaBadgeBinding(CardView rootView, CardView callToCinemaButton,
      CardView showLocationButton, TextView cinemaPhone,
      TextView cinemaStreet, TextView cinemaTitle) {
    this.rootView = rootView;
    this.callToCinemaButton = callToCinemaButton;
    this.showLocationButton = showLocationButton;
    this.cinemaPhone = cinemaPhone;
    this.cinemaStreet = cinemaStreet;
    this.cinemaTitle = cinemaTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewCinemaBadgeBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static ViewCinemaBadgeBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params without attaching it. The manual addView keeps
    // bind working on the card root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cinema_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order btnCallToCinema, btnShowCinemaLocation, tvCinemaPhone, tvCinemaStreet,
   * tvCinemaTitle, and updates id before each lookup. When several are missing, the earliest in
   * that order is reported.
   */
  public static ViewCinemaBadgeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCallToCinema;
      CardView callToCinemaButton = ViewBindings.findChildViewById(rootView, R.id.btnCallToCinema);
      if (callToCinemaButton == null) {
        break missingId;
      }

      id = R.id.btnShowCinemaLocation;
      CardView showLocationButton = ViewBindings.findChildViewById(rootView, R.id.btnShowCinemaLocation);
      if (showLocationButton == null) {
        break missingId;
      }

      id = R.id.tvCinemaPhone;
      TextView cinemaPhone = ViewBindings.findChildViewById(rootView, R.id.tvCinemaPhone);
      if (cinemaPhone == null) {
        break missingId;
      }

      id = R.id.tvCinemaStreet;
      TextView cinemaStreet = ViewBindings.findChildViewById(rootView, R.id.tvCinemaStreet);
      if (cinemaStreet == null) {
        break missingId;
      }

      id = R.id.tvCinemaTitle;
      TextView cinemaTitle = ViewBindings.findChildViewById(rootView, R.id.tvCinemaTitle);
      if (cinemaTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all five lookups
      // succeeded.
      return new ViewCinemaBadgeBinding((CardView) rootView, callToCinemaButton, showLocationButton,
          cinemaPhone, cinemaStreet, cinemaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
