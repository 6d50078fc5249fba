/*
 * Binds fragment_challenges_list to final typed fields: a FrameLayout root with a ProgressBar and
 * a RecyclerView. inflate builds the tree and defers to bind. bind looks up progress, then
 * rv_challenges_list, and throws on the first absent one, naming it by resource name.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChallengesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Passed before progress to the constructor, though looked up after it in bind.
   */
  @NonNull
  public final RecyclerView challengesList;

  @NonNull
  public final ProgressBar progress;

  private FragmentChallengesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView challengesList, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.challengesList = challengesList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root and must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenges_list, parent, false);
    // The inflater never attaches; addView does, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengesListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      // If both views are missing, only progress is reported, since lookups stop at the first
      // failure.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_challenges_list;
      RecyclerView challengesList = ViewBindings.findChildViewById(rootView, id);
      if (challengesList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentChallengesListBinding((FrameLayout) rootView, challengesList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
