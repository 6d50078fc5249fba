package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#text_view_with_underline_layout} bindings.
 */
public final class TextViewWithUnderlineLayoutBinding implements ViewBinding {

  /**
   * Binding for the underlined text layout. It has one required child, and bind casts the supplied
   * root to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView textView;

  private TextViewWithUnderlineLayoutBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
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
   * @return New view hierarchy built from {@code layout#text_view_with_underline_layout}
   *    XML resource.
   */
  public static TextViewWithUnderlineLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root. It is attached afterwards
    // only if attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_with_underline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new
   * {@link TextViewWithUnderlineLayoutBinding} hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link TextViewWithUnderlineLayoutBinding} that points to
   *    supplied {@code view}.
   */
  public static TextViewWithUnderlineLayoutBinding bind(View view) {
    // With only one lookup there is nothing to unwind, so a plain null check replaces the labeled
    // block used by the larger bindings.
    int id = R.id.text_view;
    TextView textView = ViewBindings.findChildViewById(view, id);
    if (textView == null) {
      // On failure the message names text_view.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TextViewWithUnderlineLayoutBinding((LinearLayout) view, textView);
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#text_view_with_underline_layout}
   *    XML resource.
   */
  public static TextViewWithUnderlineLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
