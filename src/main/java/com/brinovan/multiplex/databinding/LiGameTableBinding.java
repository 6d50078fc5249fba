/*
 * Wraps an inflated li_game_table view tree so callers reach its root and five children through
 * final fields instead of repeated lookups. Either inflate overload builds the tree and hands it
 * to bind, which finds each child by id and then calls the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. The instance only holds view references and keeps
 * no other state.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiGameTableBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bgContainer;

  /**
   * Not found by id: bind stores the root view itself here, so container and getRoot() are the
   * same object.
   */
  public final ConstraintLayout container;

  public final TextView tvPlayerName;

  public final TextView tvPlayerPhone;

  public final TextView tvPosition;

  public final TextView tvRating;

  /**
   * Private, so bind is the only caller, and it never passes a null view; every public field is
   * therefore non-null.
   */
  private LiGameTableBinding(ConstraintLayout rootView, FrameLayout bgContainer,
      ConstraintLayout container, TextView tvPlayerName,
      TextView tvPlayerPhone, TextView tvPosition, TextView tvRating) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.container = container;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPhone = tvPlayerPhone;
    this.tvPosition = tvPosition;
    this.tvRating = tvRating;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiGameTableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout parameters
   * from the parent without being added to it; addView attaches it only when asked. With
   * attachToParent true, a null parent fails in addView.
   */
  public static LiGameTableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_game_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiGameTableBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bg_container;
      FrameLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after bg_container
      // has already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_phone;
      TextView tvPlayerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new LiGameTableBinding((ConstraintLayout) rootView, bgContainer, container,
          tvPlayerName, tvPlayerPhone, tvPosition, tvRating);
    }
    // Example: if only tv_player_phone is absent, the block exits with id set to
    // R.id.tv_player_phone, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
