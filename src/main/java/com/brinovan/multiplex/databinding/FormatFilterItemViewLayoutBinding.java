/*
 * Binds the format_filter_item_view_layout layout to final typed fields: a LinearLayout root
 * holding a check box and two text views. Callers either inflate, which builds the view tree and
 * passes it to bind, or call bind on a tree they already hold. bind resolves each required child
 * by id and throws on the first one absent, so a returned binding never has a null field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormatFilterItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This is the root itself rather than a child, so itemLayout and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTVFormat;

  private FormatFilterItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout itemLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvTVFormat) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.tvDescription = tvDescription;
    this.tvTVFormat = tvTVFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatFilterItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatFilterItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, while parent still supplies layout params of its
    // type. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.format_filter_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatFilterItemViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox_view;
      // Lookups stop at the first missing view, so if several are absent only the earliest in this
      // order is named.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Obtained by a cast rather than a lookup, so this throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.description_view;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.type_view;
      TextView tvTVFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTVFormat == null) {
        break missingId;
      }

      return new FormatFilterItemViewLayoutBinding((LinearLayout) rootView, checkBox, itemLayout,
          tvDescription, tvTVFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
