/*
 * Gives typed access to a title TextView and a description TextView inside a ConstraintLayout row.
 * inflate creates the views, and bind checks both ids before calling the private constructor, so a
 * returned binding always carries non-null fields. A missing child aborts with
 * NullPointerException naming that id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoAttributeDescription;

  @NonNull
  public final TextView infoAttributeTitle;

  private ItemInfoAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoAttributeDescription, @NonNull TextView infoAttributeTitle) {
    this.rootView = rootView;
    this.infoAttributeDescription = infoAttributeDescription;
    this.infoAttributeTitle = infoAttributeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so use the
    // three-argument form when the row is placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoAttributeBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      // The description is looked up before the title; if both are absent, only
      // info_attribute_description appears in the error.
      id = R.id.info_attribute_description;
      TextView infoAttributeDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoAttributeDescription == null) {
        break missingId;
      }

      id = R.id.info_attribute_title;
      TextView infoAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAttributeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A view of another type passes both child lookups but
      // then fails with ClassCastException at this cast.
      return new ItemInfoAttributeBinding((ConstraintLayout) rootView, infoAttributeDescription,
          infoAttributeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
