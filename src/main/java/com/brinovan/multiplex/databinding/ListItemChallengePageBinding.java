package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Defines a {@link ViewBinding} for the list_item_challenge_page layout file, allowing to bind to
 * its subviews in an type-safe manner.
 *
 * <p>Includes a static inflate method to create an instance of the bound View, and a static bind
 * method to associate the binding instance to an already-inflated View.
 *
 */
public final class ListItemChallengePageBinding implements ViewBinding {
  /**
   * The root view of the list_item_challenge_page layout.
   */
  private final ConstraintLayout rootView;

  /**
   * Contains the subview with ID btn_complete in the bound view.
   */
  public final AppCompatButton btnComplete;

  /**
   * Contains the subview with ID btn_share in the bound view.
   */
  public final RelativeLayout btnShare;

  /**
   * Contains the subview with ID btn_share_container in the bound view.
   */
  public final CardView btnShareContainer;

  /**
   * Contains the subview with ID imv_poster in the bound view.
   */
  public final AppCompatImageView imvPoster;

  /**
   * Contains the subview with ID shareContainer in the bound view.
   */
  public final LinearLayout shareContainer;

  /**
   * Contains the subview with ID shareScrollContainer in the bound view.
   */
  public final NestedScrollView shareScrollContainer;

  /**
   * Contains the subview with ID text in the bound view.
   */
  public final TextView text;

  /**
   * Contains the subview with ID tv_challenge_title in the bound view.
   */
  public final TextView tvChallengeTitle;

  /**
   * Contains the subview with ID tv_details in the bound view.
   */
  public final TextView tvDetails;

  /**
   * Holds the nine required views of list_item_challenge_page. The private constructor means
   * instances only come from inflate or bind.
   */
  private ListItemChallengePageBinding(ConstraintLayout rootView,
      AppCompatButton btnComplete, RelativeLayout btnShare,
      CardView btnShareContainer, AppCompatImageView imvPoster,
      LinearLayout shareContainer, NestedScrollView shareScrollContainer,
      TextView text, TextView tvChallengeTitle, TextView tvDetails) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnShare = btnShare;
    this.btnShareContainer = btnShareContainer;
    this.imvPoster = imvPoster;
    this.shareContainer = shareContainer;
    this.shareScrollContainer = shareScrollContainer;
    this.text = text;
    this.tvChallengeTitle = tvChallengeTitle;
    this.tvDetails = tvDetails;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ListItemChallengePageBinding} for the layout with ID {@code
   * list_item_challenge_page} without {@code root} as a parent to create the binding without
   * attaching to a parent view.
   *
   * @return the {@link ListItemChallengePageBinding} 
   */
  public static ListItemChallengePageBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ListItemChallengePageBinding} for the list_item_challenge_page layout, with the
   * root as a parent, to create the binding and optionally attach to the parent.
   *
   * @return the {@link ListItemChallengePageBinding} 
   */
  public static ListItemChallengePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only provides layout params, so the root is added to it
    // at most once, by addView below.
    View root = inflater.inflate(R.layout.list_item_challenge_page, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root list_item_challenge_page to the {@link ListItemChallengePageBinding} by
   * associating each of the {@link View}s with a corresponding field in the binding.
   *
   * @return the {@link ListItemChallengePageBinding}
   * @throws NullPointerException if a required subview is missing
   */
  public static ListItemChallengePageBinding bind(View rootView) {
    int id;
    // The nine lookups run in declaration order. The first null breaks out of this block with id
    // naming that view, so later views are not checked.
    missingId: {
      id = R.id.btn_complete;
      // Each result is cast to the declared field type on assignment. A view of another type under
      // the same id throws ClassCastException rather than breaking out.
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_share;
      // btnShare is a RelativeLayout, not a Button, so the layout must keep a RelativeLayout under
      // btn_share.
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_container;
      CardView btnShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnShareContainer == null) {
        break missingId;
      }

      id = R.id.imv_poster;
      AppCompatImageView imvPoster = ViewBindings.findChildViewById(rootView, id);
      if (imvPoster == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareScrollContainer;
      NestedScrollView shareScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareScrollContainer == null) {
        break missingId;
      }

      id = R.id.text;
      // The search covers only views beneath this root. If several share an id, the first one
      // found in traversal order is bound.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_challenge_title;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root other than ConstraintLayout throws
      // ClassCastException here.
      return new ListItemChallengePageBinding((ConstraintLayout) rootView, btnComplete, btnShare,
          btnShareContainer, imvPoster, shareContainer, shareScrollContainer, text,
          tvChallengeTitle, tvDetails);
    }
    // Gives the full resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
