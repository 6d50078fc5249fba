package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#update_app_view_layout} bindings.
 */
public final class UpdateAppViewLayoutBinding implements ViewBinding {

  /**
   * Binding for the update prompt. Its root must be a CardView, and update_btn is its only
   * required child.
   */
  private final CardView rootView;

  public final Button updateButton;

  private UpdateAppViewLayoutBinding(CardView rootView, Button updateButton) {
    this.rootView = rootView;
    this.updateButton = updateButton;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy
   *    (if {@code attachToParent} is true), or else simply an object that provides a set
   *    of layout params values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    {@code parent} argument
   * @return New view hierarchy built from {@code layout#update_app_view_layout}
   *    XML resource.
   */
  public static UpdateAppViewLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the CardView root. It is attached only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.update_app_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link UpdateAppViewLayoutBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link UpdateAppViewLayoutBinding} that points to supplied
   *    {@code view}.
   */
  public static UpdateAppViewLayoutBinding bind(View view) {
    // With a single lookup, a plain null check suffices. On failure the message names update_btn.
    int id = R.id.update_btn;
    Button updateButton = ViewBindings.findChildViewById(view, id);
    if (updateButton == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the lookup, so a root of another type fails with ClassCastException only
    // after the button is found.
    return new UpdateAppViewLayoutBinding((CardView) view, updateButton);
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#update_app_view_layout}
   *    XML resource.
   */
  public static UpdateAppViewLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
