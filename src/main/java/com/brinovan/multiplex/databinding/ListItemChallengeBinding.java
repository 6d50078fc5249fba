package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Defines a {@link ViewBinding} for the list_item_challenge layout file, allowing to bind to its
 * subviews in an type-safe manner.
 *
 * <p>Includes a static inflate method to create an instance of the bound View, and a static bind
 * method to associate the binding instance to an already-inflated View.
 *
 */
public final class ListItemChallengeBinding implements ViewBinding {
  /**
   * The root view of the list_item_challenge layout.
   */
  private final ConstraintLayout rootView;

  /**
   * Contains the subview with ID imv_complete_arrow in the bound view.
   */
  public final AppCompatImageView imvCompleteArrow;

  /**
   * Contains the subview with ID tv_challenge_name in the bound view.
   */
  public final TextView tvChallengeName;

  /**
   * Private, so both fields are non-null whenever a binding exists.
   */
  private ListItemChallengeBinding(ConstraintLayout rootView,
      AppCompatImageView imvCompleteArrow, TextView tvChallengeName) {
    this.rootView = rootView;
    this.imvCompleteArrow = imvCompleteArrow;
    this.tvChallengeName = tvChallengeName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ListItemChallengeBinding} for the layout with ID {@code list_item_challenge} without
   * {@code root} as a parent to create the binding without attaching to a parent view.
   *
   * @return the {@link ListItemChallengeBinding} 
   */
  public static ListItemChallengeBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ListItemChallengeBinding} for the list_item_challenge layout, with the root as a
   * parent, to create the binding and optionally attach to the parent.
   *
   * @return the {@link ListItemChallengeBinding} 
   */
  public static ListItemChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root list_item_challenge to the {@link ListItemChallengeBinding} by associating each of
   * the {@link View}s with a corresponding field in the binding.
   *
   * @return the {@link ListItemChallengeBinding}
   * @throws NullPointerException if a required subview is missing
   */
  public static ListItemChallengeBinding bind(View rootView) {
    int id;
    // Every lookup breaks out of this block on null, with id naming the view that was not found.
    missingId: {
      id = R.id.imv_complete_arrow;
      // The result is cast to AppCompatImageView on assignment. A view of another type under this
      // id throws ClassCastException rather than breaking out.
      AppCompatImageView imvCompleteArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvCompleteArrow == null) {
        break missingId;
      }

      id = R.id.tv_challenge_name;
      TextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemChallengeBinding((ConstraintLayout) rootView, imvCompleteArrow,
          tvChallengeName);
    }
    // getResourceName throws Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
