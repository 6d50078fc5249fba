/*
 * Wraps the a_film_selfie layout, a ConstraintLayout root holding one content container, in a
 * typed binding. inflate builds the tree and passes it to bind. bind finds the container by ID or
 * throws a NullPointerException naming that ID.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AFilmSelfieBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout contentContainer;

  private AFilmSelfieBinding(ConstraintLayout rootView, FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AFilmSelfieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws.
   */
  public static AFilmSelfieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_film_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so the container cannot be the root; a root
   * that is not a ViewGroup makes the lookup return null and leads to the missing-ID error.
   */
  public static AFilmSelfieBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AFilmSelfieBinding((ConstraintLayout) rootView, contentContainer);
    }
    // With a single lookup, id here is always R.id.contentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
