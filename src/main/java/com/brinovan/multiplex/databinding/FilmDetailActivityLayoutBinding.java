/*
 * Binds the film_detail_activity_layout tree, rooted at a MotionLayout, to thirteen public fields.
 * These are views found by id, the root itself again as motionLayout, and a nested
 * ViewFilmRatingBinding for the rating view. The inflate overloads create the tree and call bind,
 * which checks each id in declaration order and throws for the first one absent. The private
 * constructor stores the views only after every lookup succeeds, so each field of a returned
 * binding is non-null.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.AppBarImageView;

public final class FilmDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView bgToolbar;

  @NonNull
  public final AppCompatButton btnFilmDetailsActionButton;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final AppCompatImageButton btnToolbarShare;

  @NonNull
  public final CardView btnTrailerPlay;

  /**
   * A Guideline is a View in the tree, so it is looked up and held like the others.
   */
  @NonNull
  public final Guideline guiCenter;

  @NonNull
  public final AppBarImageView imvFilmPlayerPoster;

  @NonNull
  public final AppCompatImageView imvTrailerPlay;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout posterbg;

  /**
   * Stored as a binding that wraps the rating_imdb view, so that view's children are reached
   * through it.
   */
  @NonNull
  public final ViewFilmRatingBinding ratingImdb;

  @NonNull
  public final RecyclerView rvFilmDetails;

  @NonNull
  public final TextView tvToolbarText;

  private FilmDetailActivityLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull CardView bgToolbar, @NonNull AppCompatButton btnFilmDetailsActionButton,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull AppCompatImageButton btnToolbarShare,
      @NonNull CardView btnTrailerPlay, @NonNull Guideline guiCenter,
      @NonNull AppBarImageView imvFilmPlayerPoster, @NonNull AppCompatImageView imvTrailerPlay,
      @NonNull MotionLayout motionLayout, @NonNull FrameLayout posterbg,
      @NonNull ViewFilmRatingBinding ratingImdb, @NonNull RecyclerView rvFilmDetails,
      @NonNull TextView tvToolbarText) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.btnFilmDetailsActionButton = btnFilmDetailsActionButton;
    this.btnToolbarBack = btnToolbarBack;
    this.btnToolbarShare = btnToolbarShare;
    this.btnTrailerPlay = btnTrailerPlay;
    this.guiCenter = guiCenter;
    this.imvFilmPlayerPoster = imvFilmPlayerPoster;
    this.imvTrailerPlay = imvTrailerPlay;
    this.motionLayout = motionLayout;
    this.posterbg = posterbg;
    this.ratingImdb = ratingImdb;
    this.rvFilmDetails = rvFilmDetails;
    this.tvToolbarText = tvToolbarText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the MotionLayout root itself, which bind casts.
    // Attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.film_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Any null breaks out to the throw below, which names that id,
    // and the later lookups never run.
    missingId: {
      id = R.id.bgToolbar;
      CardView bgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.btnFilmDetailsActionButton;
      AppCompatButton btnFilmDetailsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btnFilmDetailsActionButton == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.btnToolbarShare;
      AppCompatImageButton btnToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarShare == null) {
        break missingId;
      }

      id = R.id.btnTrailerPlay;
      CardView btnTrailerPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailerPlay == null) {
        break missingId;
      }

      id = R.id.guiCenter;
      Guideline guiCenter = ViewBindings.findChildViewById(rootView, id);
      if (guiCenter == null) {
        break missingId;
      }

      id = R.id.imvFilmPlayerPoster;
      AppBarImageView imvFilmPlayerPoster = ViewBindings.findChildViewById(rootView, id);
      if (imvFilmPlayerPoster == null) {
        break missingId;
      }

      id = R.id.imvTrailerPlay;
      AppCompatImageView imvTrailerPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvTrailerPlay == null) {
        break missingId;
      }

      // The root is the MotionLayout, so it is taken by a cast instead of searched for. This cast
      // runs after the first eight lookups, so a missing child among those is reported before a
      // root of the wrong type raises ClassCastException.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.posterbg;
      FrameLayout posterbg = ViewBindings.findChildViewById(rootView, id);
      if (posterbg == null) {
        break missingId;
      }

      id = R.id.rating_imdb;
      // Found as a plain View, since it is used only as the argument to
      // ViewFilmRatingBinding.bind.
      View ratingImdb = ViewBindings.findChildViewById(rootView, id);
      if (ratingImdb == null) {
        break missingId;
      }
      // The nested binding is built before rvFilmDetails and tvToolbarText are checked; if either
      // is missing, it is dropped and the throw names that id. Errors from
      // ViewFilmRatingBinding.bind itself come from that call, not from this method's message.
      ViewFilmRatingBinding binding_ratingImdb = ViewFilmRatingBinding.bind(ratingImdb);

      id = R.id.rvFilmDetails;
      RecyclerView rvFilmDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmDetails == null) {
        break missingId;
      }

      id = R.id.tvToolbarText;
      TextView tvToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts give the same object, so getRoot() and
      // motionLayout return one view.
      return new FilmDetailActivityLayoutBinding((MotionLayout) rootView, bgToolbar,
          btnFilmDetailsActionButton, btnToolbarBack, btnToolbarShare, btnTrailerPlay, guiCenter,
          imvFilmPlayerPoster, imvTrailerPlay, motionLayout, posterbg, binding_ratingImdb,
          rvFilmDetails, tvToolbarText);
    }
    // For a tree missing only tvToolbarText, every earlier lookup succeeds and the message ends in
    // id/tvToolbarText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
