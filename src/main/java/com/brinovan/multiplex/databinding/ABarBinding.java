/*
 * Wraps the a_bar layout, a LinearLayout root holding a content frame and a toolbar, in typed
 * fields. inflate creates the tree and hands it to bind, which finds both children by ID and fails
 * on the first one that is absent.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ABarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentFrame;

  public final Toolbar toolbar;

  private ABarBinding(LinearLayout rootView, FrameLayout contentFrame, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ABarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ABarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the next step does the
    // adding.
    View root = inflater.inflate(R.layout.a_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so neither contentFrame nor toolbar can be the
   * root itself; a root that is not a ViewGroup makes every lookup return null.
   */
  public static ABarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ABarBinding((LinearLayout) rootView, contentFrame, toolbar);
    }
    // Reached only through a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
