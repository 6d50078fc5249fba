/*
 * Wraps the film_detail_fragment_layout view tree, whose root is a CoordinatorLayout, and exposes
 * eight of its descendants as typed final fields, so callers need no findViewById calls of their
 * own. Callers obtain an instance only through the static factories. Both inflate overloads create
 * the tree and then hand it to bind, while bind alone attaches to a tree that already exists. bind
 * looks up every required view in a fixed order and either builds the binding with all of them or
 * throws naming the first id it could not find, so a returned instance never holds a null view.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.AppBarImageView;
import com.brinovan.multiplex.views.CommentEditFieldView;

public final class FilmDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned typed by getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CommentEditFieldView commentEditField;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final FloatingActionButton filmSessionsBtn;

  @NonNull
  public final ImageButton playerArrow;

  @NonNull
  public final AppBarImageView playerPoster;

  @NonNull
  public final AppBarImageView playerPosterButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when
   * stored.
   */
  private FilmDetailFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CommentEditFieldView commentEditField,
      @NonNull RecyclerView commentsRecyclerView, @NonNull FloatingActionButton filmSessionsBtn,
      @NonNull ImageButton playerArrow, @NonNull AppBarImageView playerPoster,
      @NonNull AppBarImageView playerPosterButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commentEditField = commentEditField;
    this.commentsRecyclerView = commentsRecyclerView;
    this.filmSessionsBtn = filmSessionsBtn;
    this.playerArrow = playerArrow;
    this.playerPoster = playerPoster;
    this.playerPosterButton = playerPosterButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from that parent without adding it. The addView below does the attaching, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.film_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.comment_edit_field;
      CommentEditFieldView commentEditField = ViewBindings.findChildViewById(rootView, R.id.comment_edit_field);
      if (commentEditField == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.comments_recycler_view);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.film_sessions_btn;
      FloatingActionButton filmSessionsBtn = ViewBindings.findChildViewById(rootView, R.id.film_sessions_btn);
      if (filmSessionsBtn == null) {
        break missingId;
      }

      id = R.id.player_arrow;
      ImageButton playerArrow = ViewBindings.findChildViewById(rootView, R.id.player_arrow);
      if (playerArrow == null) {
        break missingId;
      }

      id = R.id.player_poster;
      AppBarImageView playerPoster = ViewBindings.findChildViewById(rootView, R.id.player_poster);
      if (playerPoster == null) {
        break missingId;
      }

      id = R.id.player_poster_button;
      AppBarImageView playerPosterButton = ViewBindings.findChildViewById(rootView, R.id.player_poster_button);
      if (playerPosterButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException even after all lookups passed.
      return new FilmDetailFragmentLayoutBinding((CoordinatorLayout) rootView, appBar,
          commentEditField, commentsRecyclerView, filmSessionsBtn, playerArrow, playerPoster,
          playerPosterButton, toolbar);
    }
    // Reached only by a break, when id holds the value set just before the failed lookup. For
    // example, if both player_poster and toolbar are absent, player_poster is reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
