/*
 * Gives typed access to the genre_content_item_view_layout tree: a checkbox, a description text
 * and the LinearLayout that holds them. bind checks the two id-based views in order and throws on
 * the first absent one, while the container needs no lookup.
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

public final class GenreContentItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Same object as the root returned by getRoot, since bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  private GenreContentItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout container,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreContentItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreContentItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genre_content_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreContentItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is checkbox_view; the description below comes from description_view.
      id = R.id.checkbox_view;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in as non-null. A root that is not a
      // LinearLayout throws ClassCastException at this cast, before the description is looked up.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.description_view;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new GenreContentItemViewLayoutBinding((LinearLayout) rootView, checkbox, container,
          description);
    }
    // id still holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
