/*
 * Binds the not_connection_view layout: a LinearLayout root holding an image, a message text view
 * and an AppCompatButton retry button. inflate builds the layout and delegates to bind. bind
 * resolves the three children by id below the root and returns a holder of final fields. If any
 * child is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotConnectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView message;

  /**
   * An AppCompatButton type, so the layout must place an AppCompatButton or a subclass under this
   * id, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatButton repeatBtn;

  private NotConnectionViewBinding(@NonNull LinearLayout root, @NonNull ImageView imageView4,
      @NonNull TextView message, @NonNull AppCompatButton repeatBtn) {
    this.root = root;
    this.imageView4 = imageView4;
    this.message = message;
    this.repeatBtn = repeatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.not_connection_view, parent, false);
    // A true flag requires a parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotConnectionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.repeat_btn;
      // A view of another type under this id throws ClassCastException here, separate from the
      // missing-view path.
      AppCompatButton repeatBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after every child was found.
      return new NotConnectionViewBinding((LinearLayout) rootView, imageView4, message, repeatBtn);
    }
    // For example, when only message is absent this gives "com.brinovan.multiplex:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
