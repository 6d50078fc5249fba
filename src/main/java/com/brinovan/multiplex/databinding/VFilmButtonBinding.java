/*
 * Binds a film card layout whose root is a CardView holding a constraint container, poster and
 * star images, name, format, rank and age texts, and a gradient frame. Construction goes through
 * bind, called directly or from the two inflate methods. bind checks eight children by id and then
 * builds the object. The root is exposed twice, as the private rootView returned by getRoot and as
 * the public filmCardView field, so both always refer to the same CardView.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class VFilmButtonBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView ageLimit;

  public final ConstraintLayout container;

  /**
   * Same object as rootView. It is taken from the root itself, not from a child lookup.
   */
  public final CardView filmCardView;

  public final TextView filmFormat;

  public final TextView filmName;

  public final ImageView filmPoster;

  public final TextView filmRank;

  public final FrameLayout gradientContainer;

  public final ImageView star;

  private VFilmButtonBinding(CardView rootView, TextView ageLimit,
      ConstraintLayout container, CardView filmCardView,
      TextView filmFormat, TextView filmName, ImageView filmPoster,
      TextView filmRank, FrameLayout gradientContainer, ImageView star) {
    this.rootView = rootView;
    this.ageLimit = ageLimit;
    this.container = container;
    this.filmCardView = filmCardView;
    this.filmFormat = filmFormat;
    this.filmName = filmName;
    this.filmPoster = filmPoster;
    this.filmRank = filmRank;
    this.gradientContainer = gradientContainer;
    this.star = star;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static VFilmButtonBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static VFilmButtonBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately so that bind gets the
    // card itself, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.v_film_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and records each id before its lookup, so the exception
   * names the first absent view. For instance, with film_name and star both missing, film_name is
   * reported.
   */
  public static VFilmButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.age_limit;
      TextView ageLimit = ViewBindings.findChildViewById(rootView, R.id.age_limit);
      if (ageLimit == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // The root card is bound to filmCardView directly, with no lookup and no id, so it can never
      // be the missing view. The cast runs only after age_limit and container were found, and a
      // root that is not a CardView then fails with ClassCastException.
      CardView filmCardView = (CardView) rootView;

      id = R.id.film_format;
      TextView filmFormat = ViewBindings.findChildViewById(rootView, R.id.film_format);
      if (filmFormat == null) {
        break missingId;
      }

      id = R.id.film_name;
      TextView filmName = ViewBindings.findChildViewById(rootView, R.id.film_name);
      if (filmName == null) {
        break missingId;
      }

      id = R.id.film_poster;
      ImageView filmPoster = ViewBindings.findChildViewById(rootView, R.id.film_poster);
      if (filmPoster == null) {
        break missingId;
      }

      id = R.id.film_rank;
      TextView filmRank = ViewBindings.findChildViewById(rootView, R.id.film_rank);
      if (filmRank == null) {
        break missingId;
      }

      id = R.id.gradient_container;
      FrameLayout gradientContainer = ViewBindings.findChildViewById(rootView, R.id.gradient_container);
      if (gradientContainer == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, R.id.star);
      if (star == null) {
        break missingId;
      }

      // filmCardView fills both the rootView and the filmCardView parameters, which is what makes
      // the two fields identical.
      return new VFilmButtonBinding(filmCardView, ageLimit, container, filmCardView,
          filmFormat, filmName, filmPoster, filmRank, gradientContainer, star);
    }
    // Reached only via a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
