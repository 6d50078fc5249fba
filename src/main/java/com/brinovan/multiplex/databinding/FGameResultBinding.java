/*
 * Gives typed access to the ten child views of the f_game_result layout, among them an app bar
 * with a toolbar, a guideline, a nested result container and four text views. inflate creates the
 * tree and calls bind. bind fills the fields by id lookups in a fixed order and builds the object
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the ConstraintLayout root.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FGameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnMain;

  /**
   * A Guideline is a View, so it is bound like any visible child even though it only positions
   * other views.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatImageView imv;

  /**
   * Nested ConstraintLayout inside the root, kept separate from rootView.
   */
  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlayAgain;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvYourResult;

  private FGameResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnMain, @NonNull Guideline center, @NonNull AppCompatImageView imv,
      @NonNull ConstraintLayout resultContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvPlayAgain, @NonNull TextView tvShare, @NonNull TextView tvUserScore,
      @NonNull TextView tvYourResult) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnMain = btnMain;
    this.center = center;
    this.imv = imv;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.tvPlayAgain = tvPlayAgain;
    this.tvShare = tvShare;
    this.tvUserScore = tvUserScore;
    this.tvYourResult = tvYourResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding the view is done by the attachToParent
    // check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.f_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FGameResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in field order; the first null breaks out with id pointing at that view, and
    // later views are not checked.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_main;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      // Found through findChildViewById like the other children, since the guideline has its own
      // id in the layout.
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.imv;
      AppCompatImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      // resultContainer is looked up among the root's descendants, so the lookup succeeds only
      // when the container is a child of the root and not the root itself.
      id = R.id.result_container;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_play_again;
      TextView tvPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAgain == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.tv_your_result;
      TextView tvYourResult = ViewBindings.findChildViewById(rootView, id);
      if (tvYourResult == null) {
        break missingId;
      }

      // All ten views were found; the unchecked cast of the root throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FGameResultBinding((ConstraintLayout) rootView, appBar, btnMain, center, imv,
          resultContainer, toolbar, tvPlayAgain, tvShare, tvUserScore, tvYourResult);
    }
    // Turns the id of the missing view into its resource name, e.g. a missing toolbar gives a name
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
