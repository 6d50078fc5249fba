/*
 * Binds the f_posters_list layout, rooted at a ConstraintLayout, to a NotConnectionView, a
 * ProgressBar, a RecyclerView and a toolbar held as a ViewToolbarBinding. inflate creates the view
 * tree and passes it to bind. bind looks up each child by id in declaration order and stops at the
 * first one that is absent. The toolbar is the only child turned into a nested binding rather than
 * stored as a view.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.NotConnectionView;

public final class FPostersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotConnectionView noConnectionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPosterList;

  /**
   * A binding object, not a view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding toolbarFilmselfie;

  private FPostersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotConnectionView noConnectionView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPosterList, @NonNull ViewToolbarBinding toolbarFilmselfie) {
    this.rootView = rootView;
    this.noConnectionView = noConnectionView;
    this.progressBar = progressBar;
    this.rvPosterList = rvPosterList;
    this.toolbarFilmselfie = toolbarFilmselfie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPostersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPostersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_posters_list, parent, false);
    if (attachToParent) {
      // addView runs only when requested, after inflating with attachToRoot false, and it needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPostersListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the later lookups and the
    // return. Control falls through to the throw below with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.noConnectionView;
      NotConnectionView noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_poster_list;
      RecyclerView rvPosterList = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterList == null) {
        break missingId;
      }

      id = R.id.toolbar_filmselfie;
      View toolbarFilmselfie = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilmselfie == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its own null check, so a missing toolbar_filmselfie is
      // reported by this method. Anything ViewToolbarBinding.bind throws for the toolbar's
      // contents comes from that call instead.
      ViewToolbarBinding binding_toolbarFilmselfie = ViewToolbarBinding.bind(toolbarFilmselfie);

      return new FPostersListBinding((ConstraintLayout) rootView, noConnectionView, progressBar,
          rvPosterList, binding_toolbarFilmselfie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
