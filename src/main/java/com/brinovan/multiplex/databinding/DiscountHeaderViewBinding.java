/*
 * Holds the five TextViews of the discount header layout under its LinearLayout root. Both inflate
 * overloads inflate the layout and pass the result to bind, and bind may also be called on a view
 * inflated elsewhere. bind resolves the children in a fixed order and either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DiscountHeaderViewBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot; bind casts it to LinearLayout only once all five text
   * views are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountCitiesAndCinemas;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final TextView discountFilms;

  @NonNull
  public final TextView discountPeriod;

  @NonNull
  public final TextView discountRows;

  private DiscountHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountCitiesAndCinemas, @NonNull TextView discountDescription,
      @NonNull TextView discountFilms, @NonNull TextView discountPeriod,
      @NonNull TextView discountRows) {
    this.rootView = rootView;
    this.discountCitiesAndCinemas = discountCitiesAndCinemas;
    this.discountDescription = discountDescription;
    this.discountFilms = discountFilms;
    this.discountPeriod = discountPeriod;
    this.discountRows = discountRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only supplies layout params, and attaching, when
    // requested, is done by the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is discount_cities_and_cinemas, discount_description, discount_films,
      // discount_period, discount_rows; if both discount_description and discount_rows are
      // missing, the exception names only discount_description.
      id = R.id.discount_cities_and_cinemas;
      TextView discountCitiesAndCinemas = ViewBindings.findChildViewById(rootView, R.id.discount_cities_and_cinemas);
      if (discountCitiesAndCinemas == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, R.id.discount_description);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.discount_films;
      TextView discountFilms = ViewBindings.findChildViewById(rootView, R.id.discount_films);
      if (discountFilms == null) {
        break missingId;
      }

      id = R.id.discount_period;
      TextView discountPeriod = ViewBindings.findChildViewById(rootView, R.id.discount_period);
      if (discountPeriod == null) {
        break missingId;
      }

      id = R.id.discount_rows;
      TextView discountRows = ViewBindings.findChildViewById(rootView, R.id.discount_rows);
      if (discountRows == null) {
        break missingId;
      }

      return new DiscountHeaderViewBinding((LinearLayout) rootView, discountCitiesAndCinemas,
          discountDescription, discountFilms, discountPeriod, discountRows);
    }
    // id still holds the resource id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
