/*
 * Binds fragment_challenge_preview, whose ConstraintLayout root exposes no child views. The
 * binding therefore holds only the root, and bind needs no id lookups.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentChallengePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentChallengePreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_challenge_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengePreviewBinding bind(@NonNull View rootView) {
    // With no lookups, this is the only presence check; a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentChallengePreviewBinding((ConstraintLayout) rootView);
  }
}
