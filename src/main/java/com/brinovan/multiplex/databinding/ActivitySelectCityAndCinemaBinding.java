/*
 * Holds typed references to the views of the activity_select_city_and_cinema layout: two spinners,
 * a logo image, a button, a progress bar and a text view under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up each child by its id and builds the object only
 * once all six are found; otherwise it throws, naming the first absent id in lookup order. The
 * fields are final, so a binding keeps the view references it was built with.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ActivitySelectCityAndCinemaBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot, so callers receive it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatSpinner cinemasSpinner;

  @NonNull
  public final AppCompatSpinner citiesSpinner;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvChooseCinema;

  /**
   * Private, so instances only come from bind, which has already checked that every reference is
   * non-null.
   */
  private ActivitySelectCityAndCinemaBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatSpinner cinemasSpinner, @NonNull AppCompatSpinner citiesSpinner,
      @NonNull AppCompatImageView logo, @NonNull AppCompatButton nextButton,
      @NonNull ProgressBar progress, @NonNull TextView tvChooseCinema) {
    this.root = root;
    this.cinemasSpinner = cinemasSpinner;
    this.citiesSpinner = citiesSpinner;
    this.logo = logo;
    this.nextButton = nextButton;
    this.progress = progress;
    this.tvChooseCinema = tvChooseCinema;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectCityAndCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityAndCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters. Attachment is done by
    // the explicit addView below, so bind always receives the layout's own root rather than the
    // parent. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_select_city_and_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityAndCinemaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup jumps to one error path, and id is always the last id tried. Views are
    // checked in this order: cinemas_spinner, cities_spinner, logo, next_button, progress,
    // tvChooseCinema.
    missingId: {
      id = R.id.cinemas_spinner;
      AppCompatSpinner cinemasSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cinemasSpinner == null) {
        break missingId;
      }

      id = R.id.cities_spinner;
      AppCompatSpinner citiesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (citiesSpinner == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvChooseCinema;
      TextView tvChooseCinema = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCinema == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivitySelectCityAndCinemaBinding((ConstraintLayout) rootView, cinemasSpinner,
          citiesSpinner, logo, nextButton, progress, tvChooseCinema);
    }
    // getResourceName returns the full name, so a null logo lookup gives the message Missing
    // required view with ID: com.brinovan.multiplex:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
