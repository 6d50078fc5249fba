package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#toast_layout} bindings.
 */
public final class ToastLayoutBinding implements ViewBinding {

  /**
   * Binding for the toast layout. container is filled from the root view, so it and rootView are
   * the same LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView toastIcon;

  public final LinearLayout container;

  public final TextView toastText;

  private ToastLayoutBinding(LinearLayout rootView, ImageView toastIcon, LinearLayout container,
      TextView toastText) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.container = container;
    this.toastText = toastText;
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
   * @return New view hierarchy built from {@code layout#toast_layout} XML resource.
   */
  public static ToastLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root. A null parent is
    // allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link ToastLayoutBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link ToastLayoutBinding} that points to supplied {@code view}.
   */
  public static ToastLayoutBinding bind(View view) {
    int id;
    // Lookups run in the order toast_icon, then toast_text. Breaking out with id still set names
    // the first missing one in the exception.
    missingId:
    {
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(view, id);
      if (toastIcon != null) {
        // This cast happens once the icon is found. A root that is not a LinearLayout throws
        // ClassCastException before toast_text is looked up.
        LinearLayout container = (LinearLayout) view;
        id = R.id.toast_text;
        TextView toastText = ViewBindings.findChildViewById(view, id);
        if (toastText != null) {
          return new ToastLayoutBinding((LinearLayout) view, toastIcon, container, toastText);
        }
        break missingId;
      }
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#toast_layout} XML resource.
   */
  public static ToastLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
