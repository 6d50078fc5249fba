/*
 * Binds the a_cinemas_activity layout, a CoordinatorLayout root holding a button container with
 * three floating action buttons, a content frame and a toolbar. inflate creates the tree and
 * passes it to bind. bind looks up the six children by ID in a fixed order and either builds the
 * instance or throws a NullPointerException naming the first missing ID.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ACinemasActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout buttonsContainer;

  public final FloatingActionButton callButton;

  public final FloatingActionButton mapButton;

  public final FloatingActionButton sessionsButton;

  public final FrameLayout contentFrame;

  public final Toolbar toolbar;

  /**
   * Private, so only bind calls it, and only after all six lookups succeed.
   */
  private ACinemasActivityBinding(CoordinatorLayout rootView, FrameLayout buttonsContainer,
      FloatingActionButton callButton, FloatingActionButton mapButton,
      FloatingActionButton sessionsButton, FrameLayout contentFrame, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.callButton = callButton;
    this.mapButton = mapButton;
    this.sessionsButton = sessionsButton;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ACinemasActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params at inflation; attaching happens separately, and only
   * if attachToParent is true.
   */
  public static ACinemasActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_cinemas_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names do not follow the IDs: buttonsContainer comes from cinemas_buttons, and
   * callButton, mapButton and sessionsButton come from cinemas_call, cinemas_map and
   * cinemas_sessions.
   */
  public static ACinemasActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; findChildViewById searches only the descendants of
      // rootView.
      id = R.id.cinemas_buttons;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cinemas_call;
      FloatingActionButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cinemas_map;
      FloatingActionButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.cinemas_sessions;
      FloatingActionButton sessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionsButton == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ACinemasActivityBinding((CoordinatorLayout) rootView, buttonsContainer, callButton,
          mapButton, sessionsButton, contentFrame, toolbar);
    }
    // For example, if cinemas_call and cinemas_buttons exist but cinemas_map does not, id was last
    // set to R.id.cinemas_map, so the message names that view and the later three are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
