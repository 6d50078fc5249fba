/*
 * Binds the a_film_activity layout, whose root FrameLayout is itself the content frame, so
 * rootView and contentFrame always refer to the same view.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;

public final class AFilmActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentFrame;

  private AFilmActivityBinding(FrameLayout rootView, FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AFilmActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AFilmActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_film_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is made, because the only bound view is the root; a null root is therefore the
   * one failure checked, and it throws a NullPointerException with its own message rather than a
   * missing-ID one.
   */
  public static AFilmActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new AFilmActivityBinding((FrameLayout) rootView, contentFrame);
  }
}
