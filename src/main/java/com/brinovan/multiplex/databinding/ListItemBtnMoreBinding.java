package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Defines a {@link ViewBinding} for the list_item_btn_more layout file, allowing to bind to its
 * subviews in an type-safe manner.
 *
 * <p>Includes a static inflate method to create an instance of the bound View, and a static bind
 * method to associate the binding instance to an already-inflated View.
 *
 */
public final class ListItemBtnMoreBinding implements ViewBinding {
  /**
   * The root view of the list_item_btn_more layout.
   */
  private final LinearLayout rootView;

  /**
   * Contains the subview with ID tv_hide in the bound view.
   */
  public final TextView tvHide;

  /**
   * Contains the subview with ID tv_more in the bound view.
   */
  public final TextView tvMore;

  /**
   * Contains the subview with ID tv_more_sessions in the bound view.
   */
  public final TextView tvMoreSessions;

  /**
   * Private, so a binding exists only after bind() has found all three text views.
   */
  private ListItemBtnMoreBinding(LinearLayout rootView, TextView tvHide,
      TextView tvMore, TextView tvMoreSessions) {
    this.rootView = rootView;
    this.tvHide = tvHide;
    this.tvMore = tvMore;
    this.tvMoreSessions = tvMoreSessions;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ListItemBtnMoreBinding} for the layout with ID {@code list_item_btn_more} without
   * {@code root} as a parent to create the binding without attaching to a parent view.
   *
   * @return the {@link ListItemBtnMoreBinding} 
   */
  public static ListItemBtnMoreBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not resolved into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ListItemBtnMoreBinding} for the list_item_btn_more layout, with the root as a
   * parent, to create the binding and optionally attach to the parent.
   *
   * @return the {@link ListItemBtnMoreBinding} 
   */
  public static ListItemBtnMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below. The same root reaches bind() whether
    // or not it was attached.
    View root = inflater.inflate(R.layout.list_item_btn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root list_item_btn_more to the {@link ListItemBtnMoreBinding} by associating each of the
   * {@link View}s with a corresponding field in the binding.
   *
   * @return the {@link ListItemBtnMoreBinding}
   * @throws NullPointerException if a required subview is missing
   */
  public static ListItemBtnMoreBinding bind(View rootView) {
    int id;
    // A failed lookup leaves this block with id holding the missing view's id. The code after the
    // block relies on that to build the message.
    missingId: {
      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_sessions;
      TextView tvMoreSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSessions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the NullPointerException below.
      return new ListItemBtnMoreBinding((LinearLayout) rootView, tvHide, tvMore, tvMoreSessions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_more yields "Missing required view with ID:
    // com.brinovan.multiplex:id/tv_more", since getResourceName returns the package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
