/*
 * Binds fragment_attribute_dialog to final typed fields: a FrameLayout root holding a title text,
 * an image and a RecyclerView. inflate creates the tree and defers to bind. bind looks up
 * format_title, img_format and rv_attr_info in that order and throws on the first missing one,
 * naming it.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAttributeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Passed first to the constructor but looked up last in bind, so argument order in that call
   * follows the constructor, not the lookups.
   */
  @NonNull
  public final RecyclerView attrInfoList;

  @NonNull
  public final TextView formatTitle;

  @NonNull
  public final ImageView imgFormat;

  private FragmentAttributeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attrInfoList, @NonNull TextView formatTitle,
      @NonNull ImageView imgFormat) {
    this.rootView = rootView;
    this.attrInfoList = attrInfoList;
    this.formatTitle = formatTitle;
    this.imgFormat = imgFormat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attribute_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.format_title;
      TextView formatTitle = ViewBindings.findChildViewById(rootView, id);
      if (formatTitle == null) {
        break missingId;
      }

      id = R.id.img_format;
      ImageView imgFormat = ViewBindings.findChildViewById(rootView, id);
      if (imgFormat == null) {
        break missingId;
      }

      id = R.id.rv_attr_info;
      // The generic result is cast at assignment, so a view of another class under rv_attr_info
      // throws ClassCastException here.
      RecyclerView attrInfoList = ViewBindings.findChildViewById(rootView, id);
      if (attrInfoList == null) {
        break missingId;
      }

      return new FragmentAttributeDialogBinding((FrameLayout) rootView, attrInfoList, formatTitle,
          imgFormat);
    }
    // Turns the int id into a "package:id/name" string, e.g. one ending in "id/img_format" when
    // the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
