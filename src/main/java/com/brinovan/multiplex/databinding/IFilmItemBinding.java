/*
 * Gives typed access to the views of the i_film_item layout, whose root is a CardView. inflate
 * builds the tree and passes it to bind, which looks up nine children by id in a fixed order. bind
 * also binds the included layout_button through VFilmButtonBinding and returns a binding holding
 * them all. The first id not found stops the search and is named in a NullPointerException.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IFilmItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView filmDateFrom;

  @NonNull
  public final TextView hideButton;

  /**
   * A nested binding for an included layout, not a single view; the included layout's children are
   * reached through it.
   */
  @NonNull
  public final VFilmButtonBinding layoutButton;

  @NonNull
  public final Button otherCinemas;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvSessionTypes;

  @NonNull
  public final RecyclerView sessionsLayout;

  private IFilmItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull TextView dateTv, @NonNull TextView filmDateFrom, @NonNull TextView hideButton,
      @NonNull VFilmButtonBinding layoutButton, @NonNull Button otherCinemas,
      @NonNull RecyclerView rvDays, @NonNull RecyclerView rvSessionTypes,
      @NonNull RecyclerView sessionsLayout) {
    // Stores the views as given; all are non-null because bind constructs only after every check
    // has passed.
    this.rootView = rootView;
    this.container = container;
    this.dateTv = dateTv;
    this.filmDateFrom = filmDateFrom;
    this.hideButton = hideButton;
    this.layoutButton = layoutButton;
    this.otherCinemas = otherCinemas;
    this.rvDays = rvDays;
    this.rvSessionTypes = rvSessionTypes;
    this.sessionsLayout = sessionsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IFilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, and attaching is done separately with
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static IFilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_film_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFilmItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so with both hide_button and rv_days
      // missing only hide_button is named.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.film_date_from;
      TextView filmDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filmDateFrom == null) {
        break missingId;
      }

      id = R.id.hide_button;
      TextView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.layout_button;
      // Kept as a plain View because VFilmButtonBinding.bind takes the included root and does its
      // own lookups inside it, before other_cinemas is searched.
      View layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }
      VFilmButtonBinding binding_layoutButton = VFilmButtonBinding.bind(layoutButton);

      id = R.id.other_cinemas;
      Button otherCinemas = ViewBindings.findChildViewById(rootView, id);
      if (otherCinemas == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_session_types;
      RecyclerView rvSessionTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionTypes == null) {
        break missingId;
      }

      id = R.id.sessions_layout;
      RecyclerView sessionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionsLayout == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has passed, so a wrong root type
      // surfaces as a ClassCastException rather than a missing-id error.
      return new IFilmItemBinding((CardView) rootView, container, dateTv, filmDateFrom, hideButton,
          binding_layoutButton, otherCinemas, rvDays, rvSessionTypes, sessionsLayout);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
