package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#splash} bindings.
 */
public final class SplashBinding implements ViewBinding {

  /**
   * Binding for the splash layout. Its root must be a ConstraintLayout, because bind casts the
   * supplied view to that type. A view of any other type fails with ClassCastException instead of
   * a missing-id error.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView logo;

  public final RelativeLayout logoContainer;

  public final TextView logoLabel;

  private SplashBinding(ConstraintLayout rootView, AppCompatImageView logo,
      RelativeLayout logoContainer, TextView logoLabel) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.logoLabel = logoLabel;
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
   * @return New view hierarchy built from {@code layout#splash} XML resource.
   */
  public static SplashBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so the call returns the layout's own root
    // rather than parent. parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link SplashBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link SplashBinding} that points to supplied {@code view}.
   */
  public static SplashBinding bind(View view) {
    int id;
    // id always holds the lookup being tried, so leaving this block reports the first view not
    // found. When several views are missing, the lookup order decides which id appears in the
    // message.
    missingId:
    {
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(view, id);
      if (logo != null) {
        id = R.id.logo_container;
        RelativeLayout logoContainer = ViewBindings.findChildViewById(view, id);
        if (logoContainer != null) {
          id = R.id.logo_label;
          TextView logoLabel = ViewBindings.findChildViewById(view, id);
          if (logoLabel != null) {
            return new SplashBinding((ConstraintLayout) view, logo, logoContainer, logoLabel);
          }
          break missingId;
        }
        break missingId;
      }
    }
    // getResourceName gives the readable resource name for the message. It throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#splash} XML resource.
   */
  public static SplashBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
