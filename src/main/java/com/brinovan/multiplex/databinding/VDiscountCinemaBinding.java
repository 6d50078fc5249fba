/*
 * Binds a frame-rooted layout that holds one required TextView. inflate and inflateAndAttach
 * create the layout and pass its root to bind, which fails at once if the text view is absent.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class VDiscountCinemaBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView text;

  private VDiscountCinemaBinding(FrameLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VDiscountCinemaBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static VDiscountCinemaBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params that suit parent
    // and bind sees the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_discount_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VDiscountCinemaBinding bind(View rootView) {
    int id;
    // Unlike the multi-view bindings, id is assigned only on the failure path. Java's
    // definite-assignment rules accept this because the only way out of the block without
    // returning is the break that follows the assignment.
    missingId: {
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      // Casting to FrameLayout throws ClassCastException if the root is of another type.
      return new VDiscountCinemaBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
