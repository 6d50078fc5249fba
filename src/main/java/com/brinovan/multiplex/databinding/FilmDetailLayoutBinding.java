/*
 * Binds the film_detail_layout tree, rooted at a LinearLayout, to fifteen public fields: eight
 * LabelViews, four TextViews, an ExpandableTextView and two nested LinearLayouts. The inflate
 * overloads build the tree and delegate to bind, and bind either finds every view or throws, so no
 * field of a returned binding is null. The lookups run in alphabetical order of field name, from
 * age to toggleBtn, and that order decides which id is named when more than one view is missing.
 * All fields are final and set once in the private constructor, so the references stay fixed to
 * the views found at bind time.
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

import at.blogc.android.views.ExpandableTextView;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.LabelView;

public final class FilmDetailLayoutBinding implements ViewBinding {
  /**
   * Held privately as the LinearLayout root and handed out by getRoot; it is the view passed to
   * bind, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView age;

  @NonNull
  public final LinearLayout buttonToggle;

  @NonNull
  public final LinearLayout containerViews;

  @NonNull
  public final LabelView filmCast;

  @NonNull
  public final LabelView filmCounty;

  @NonNull
  public final TextView filmDescript;

  /**
   * filmDescription and filmDescript are separate views with separate ids, film_description and
   * film_descript; they are looked up one after the other and both must exist.
   */
  @NonNull
  public final ExpandableTextView filmDescription;

  @NonNull
  public final LabelView filmDirector;

  @NonNull
  public final TextView filmDurationsWithGenres;

  @NonNull
  public final LabelView filmHirePeriod;

  @NonNull
  public final LabelView filmLanguage;

  @NonNull
  public final LabelView filmScenario;

  @NonNull
  public final TextView filmTitle;

  @NonNull
  public final LabelView originalName;

  @NonNull
  public final TextView toggleBtn;

  /**
   * Private so that instances come only from bind, which passes views it has already null-checked.
   */
  private FilmDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull LabelView age,
      @NonNull LinearLayout buttonToggle, @NonNull LinearLayout containerViews,
      @NonNull LabelView filmCast, @NonNull LabelView filmCounty, @NonNull TextView filmDescript,
      @NonNull ExpandableTextView filmDescription, @NonNull LabelView filmDirector,
      @NonNull TextView filmDurationsWithGenres, @NonNull LabelView filmHirePeriod,
      @NonNull LabelView filmLanguage, @NonNull LabelView filmScenario, @NonNull TextView filmTitle,
      @NonNull LabelView originalName, @NonNull TextView toggleBtn) {
    this.rootView = rootView;
    this.age = age;
    this.buttonToggle = buttonToggle;
    this.containerViews = containerViews;
    this.filmCast = filmCast;
    this.filmCounty = filmCounty;
    this.filmDescript = filmDescript;
    this.filmDescription = filmDescription;
    this.filmDirector = filmDirector;
    this.filmDurationsWithGenres = filmDurationsWithGenres;
    this.filmHirePeriod = filmHirePeriod;
    this.filmLanguage = filmLanguage;
    this.filmScenario = filmScenario;
    this.filmTitle = filmTitle;
    this.originalName = originalName;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so here parent only
    // supplies layout params. When the flag is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.film_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.age;
      // ViewBindings.findChildViewById searches under rootView, and a null result is the only
      // failure signal checked.
      LabelView age = ViewBindings.findChildViewById(rootView, R.id.age);
      if (age == null) {
        break missingId;
      }

      id = R.id.button_toggle;
      LinearLayout buttonToggle = ViewBindings.findChildViewById(rootView, R.id.button_toggle);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.container_views;
      LinearLayout containerViews = ViewBindings.findChildViewById(rootView, R.id.container_views);
      if (containerViews == null) {
        break missingId;
      }

      id = R.id.film_cast;
      LabelView filmCast = ViewBindings.findChildViewById(rootView, R.id.film_cast);
      if (filmCast == null) {
        break missingId;
      }

      id = R.id.film_county;
      LabelView filmCounty = ViewBindings.findChildViewById(rootView, R.id.film_county);
      if (filmCounty == null) {
        break missingId;
      }

      id = R.id.film_descript;
      TextView filmDescript = ViewBindings.findChildViewById(rootView, R.id.film_descript);
      if (filmDescript == null) {
        break missingId;
      }

      // Checked right after film_descript, so when both are missing the error names film_descript.
      id = R.id.film_description;
      ExpandableTextView filmDescription = ViewBindings.findChildViewById(rootView, R.id.film_description);
      if (filmDescription == null) {
        break missingId;
      }

      id = R.id.film_director;
      LabelView filmDirector = ViewBindings.findChildViewById(rootView, R.id.film_director);
      if (filmDirector == null) {
        break missingId;
      }

      id = R.id.film_durations_with_genres;
      TextView filmDurationsWithGenres = ViewBindings.findChildViewById(rootView, R.id.film_durations_with_genres);
      if (filmDurationsWithGenres == null) {
        break missingId;
      }

      id = R.id.film_hire_period;
      LabelView filmHirePeriod = ViewBindings.findChildViewById(rootView, R.id.film_hire_period);
      if (filmHirePeriod == null) {
        break missingId;
      }

      id = R.id.film_language;
      LabelView filmLanguage = ViewBindings.findChildViewById(rootView, R.id.film_language);
      if (filmLanguage == null) {
        break missingId;
      }

      id = R.id.film_scenario;
      LabelView filmScenario = ViewBindings.findChildViewById(rootView, R.id.film_scenario);
      if (filmScenario == null) {
        break missingId;
      }

      id = R.id.film_title;
      TextView filmTitle = ViewBindings.findChildViewById(rootView, R.id.film_title);
      if (filmTitle == null) {
        break missingId;
      }

      id = R.id.original_name;
      LabelView originalName = ViewBindings.findChildViewById(rootView, R.id.original_name);
      if (originalName == null) {
        break missingId;
      }

      id = R.id.toggle_btn;
      TextView toggleBtn = ViewBindings.findChildViewById(rootView, R.id.toggle_btn);
      if (toggleBtn == null) {
        break missingId;
      }

      // Requires the root of film_detail_layout to be a LinearLayout; otherwise the cast throws
      // ClassCastException even though every child was found.
      return new FilmDetailLayoutBinding((LinearLayout) rootView, age, buttonToggle, containerViews,
          filmCast, filmCounty, filmDescript, filmDescription, filmDirector, filmDurationsWithGenres,
          filmHirePeriod, filmLanguage, filmScenario, filmTitle, originalName, toggleBtn);
    }
    // Only reachable through a break, where id still holds the last value assigned before a null
    // lookup. getResourceName turns it into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
