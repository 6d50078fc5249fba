/*
 * Gives typed access to the i_coming_soon_item layout: a film name, genres, format and poster
 * image, a favorite icon, and two CardViews. All sit under a RelativeLayout root that is also
 * exposed as container. inflate creates the tree and calls bind, which casts the root, looks up
 * the seven children in order and builds the instance only if all are found. Fields are final, so
 * a binding keeps pointing at the same views for its whole life.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IComingSoonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Identical to getRoot's result; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView filmFormat;

  @NonNull
  public final TextView filmGenres;

  @NonNull
  public final TextView filmName;

  @NonNull
  public final ImageView filmPoster;

  /**
   * Bound from imv_favorite; it is an AppCompatImageView, unlike the plain ImageViews for format
   * and poster.
   */
  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final CardView posterContainer;

  @NonNull
  public final CardView ticketLabel;

  private IComingSoonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView filmFormat,
      @NonNull TextView filmGenres, @NonNull TextView filmName, @NonNull ImageView filmPoster,
      @NonNull AppCompatImageView favoriteImage, @NonNull CardView posterContainer,
      @NonNull CardView ticketLabel) {
    this.rootView = rootView;
    this.container = container;
    this.filmFormat = filmFormat;
    this.filmGenres = filmGenres;
    this.filmName = filmName;
    this.filmPoster = filmPoster;
    this.favoriteImage = favoriteImage;
    this.posterContainer = posterContainer;
    this.ticketLabel = ticketLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IComingSoonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IComingSoonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_coming_soon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IComingSoonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, before a missing child could be reported.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.film_format;
      ImageView filmFormat = ViewBindings.findChildViewById(rootView, id);
      if (filmFormat == null) {
        break missingId;
      }

      id = R.id.film_genres;
      TextView filmGenres = ViewBindings.findChildViewById(rootView, id);
      if (filmGenres == null) {
        break missingId;
      }

      id = R.id.film_name;
      TextView filmName = ViewBindings.findChildViewById(rootView, id);
      if (filmName == null) {
        break missingId;
      }

      id = R.id.film_poster;
      ImageView filmPoster = ViewBindings.findChildViewById(rootView, id);
      if (filmPoster == null) {
        break missingId;
      }

      id = R.id.imv_favorite;
      AppCompatImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      // posterContainer and ticketLabel are both CardViews, found by poster_container and
      // ticket_label.
      id = R.id.poster_container;
      CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.ticket_label;
      CardView ticketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketLabel == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as container.
      return new IComingSoonItemBinding((RelativeLayout) rootView, container, filmFormat,
          filmGenres, filmName, filmPoster, favoriteImage, posterContainer, ticketLabel);
    }
    // For example, if only ticket_label is missing, the six earlier lookups succeed, id ends as
    // R.id.ticket_label and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
