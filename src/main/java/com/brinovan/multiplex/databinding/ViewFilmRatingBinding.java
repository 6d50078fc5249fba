/*
 * Binds a small card that shows a rating value and its accompanying from-text, both required
 * TextViews under a CardView root. The inflate methods end in bind, which throws naming the first
 * absent id.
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

public final class ViewFilmRatingBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView ratingFrom;

  public final TextView ratingValue;

  private ViewFilmRatingBinding(CardView rootView, TextView ratingFrom,
      TextView ratingValue) {
    this.rootView = rootView;
    this.ratingFrom = ratingFrom;
    this.ratingValue = ratingValue;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewFilmRatingBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static ViewFilmRatingBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only and attached separately, so bind receives the
    // card root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_film_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvRatingFrom is checked before tvRatingValue, so when both are missing the message names
   * tvRatingFrom.
   */
  public static ViewFilmRatingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvRatingFrom;
      TextView ratingFrom = ViewBindings.findChildViewById(rootView, R.id.tvRatingFrom);
      if (ratingFrom == null) {
        break missingId;
      }

      id = R.id.tvRatingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, R.id.tvRatingValue);
      if (ratingValue == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root that is not a CardView raises
      // ClassCastException instead.
      return new ViewFilmRatingBinding((CardView) rootView, ratingFrom, ratingValue);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
