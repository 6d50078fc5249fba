/*
 * Wraps the poster layout: inflate builds the view tree, and bind finds the one required image
 * view and keeps it with the FrameLayout root, so callers reach both through a field and getRoot
 * without repeated lookups. If the image view is absent, binding ends with a NullPointerException
 * that names the missing resource.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewFilmselfiePosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imvPoster;

  private ViewFilmselfiePosterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imvPoster) {
    this.rootView = rootView;
    this.imvPoster = imvPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilmselfiePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilmselfiePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and bind receives this layout's own root rather than the parent. Attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.view_filmselfie_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilmselfiePosterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // A break out of this block skips the return and reaches the throw, with id set to the view
    // that failed.
    missingId: {
      id = R.id.imvPoster;
      AppCompatImageView imvPoster = ViewBindings.findChildViewById(rootView, id);
      if (imvPoster == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException.
      return new ViewFilmselfiePosterBinding((FrameLayout) rootView, imvPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
