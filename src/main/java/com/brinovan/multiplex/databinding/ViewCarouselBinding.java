/*
 * Binds a LinearLayout-rooted layout whose one required child is a RecyclerView. inflate and
 * inflateAndAttach create the layout and delegate to bind, which throws with the resource name if
 * the recycler is absent.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ViewCarouselBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView carouselRecyclerView;

  private ViewCarouselBinding(LinearLayout rootView,
      RecyclerView carouselRecyclerView) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCarouselBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static ViewCarouselBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. Adding is done next, so bind always sees
    // the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned only when this lookup fails, which is the single path into the throw below.
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, R.id.carouselRecyclerView);
      if (carouselRecyclerView == null) {
        id = R.id.carouselRecyclerView;
        break missingId;
      }
      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new ViewCarouselBinding((LinearLayout) rootView, carouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
