/*
 * Exposes the views of the empty-order layout: an image, a button and two text views under a
 * RelativeLayout root. inflate builds the layout and passes it to bind. bind finds each child by
 * id, throws a NullPointerException naming the first missing id, and builds the binding only when
 * all four are present.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class EmptyOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id imageView4; the field names in this class differ from the layout ids.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under the id select_film.
   */
  @NonNull
  public final AppCompatButton selectFilmButton;

  /**
   * Found under textView5, while secondaryText is found under textView6.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private EmptyOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatButton selectFilmButton,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectFilmButton = selectFilmButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; if attachToParent is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select_film;
      AppCompatButton selectFilmButton = ViewBindings.findChildViewById(rootView, R.id.select_film);
      if (selectFilmButton == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (secondaryText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all four lookups and then fails here with
      // ClassCastException.
      return new EmptyOrderLayoutBinding((RelativeLayout) rootView, imageView, selectFilmButton,
          primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
