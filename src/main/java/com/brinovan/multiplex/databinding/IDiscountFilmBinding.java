/*
 * Gives typed access to the views of the i_discount_film layout. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id and returns a binding holding them.
 * If a child is missing, bind instead throws a NullPointerException naming the first id it could
 * not find. The root FrameLayout is also exposed as container.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IDiscountFilmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountFilmName;

  /**
   * Same object as the root; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView filmPoster;

  @NonNull
  public final CardView posterContainer;

  private IDiscountFilmBinding(@NonNull FrameLayout rootView, @NonNull TextView discountFilmName,
      @NonNull FrameLayout container, @NonNull ImageView filmPoster,
      @NonNull CardView posterContainer) {
    this.rootView = rootView;
    this.discountFilmName = discountFilmName;
    this.container = container;
    this.filmPoster = filmPoster;
    this.posterContainer = posterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IDiscountFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation, and attaching happens afterwards with
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static IDiscountFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_discount_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IDiscountFilmBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, and the
    // throw below reports it.
    missingId: {
      id = R.id.discount_film_name;
      TextView discountFilmName = ViewBindings.findChildViewById(rootView, id);
      if (discountFilmName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, before film_poster
      // is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.film_poster;
      ImageView filmPoster = ViewBindings.findChildViewById(rootView, id);
      if (filmPoster == null) {
        break missingId;
      }

      id = R.id.poster_container;
      CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      return new IDiscountFilmBinding((FrameLayout) rootView, discountFilmName, container,
          filmPoster, posterContainer);
    }
    // A missing film_poster yields a name of the form package:id/film_poster, appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
