/*
 * Binds the multiplex_loading_dialog_layout, a LinearLayout root with two FrameLayout children,
 * container and point. inflate delegates to bind, which finds both children, fails with a
 * NullPointerException naming the first missing id, and otherwise returns a holder of final
 * fields. The root appears twice in that holder, as root and as rootLayout.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiplexLoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout point;

  /**
   * The same object as root; bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private MultiplexLoadingDialogLayoutBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout container, @NonNull FrameLayout point,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.container = container;
    this.point = point;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiplexLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; any parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.multiplex_loading_dialog_layout, parent, false);
    // Attaching needs a non-null parent; a null one throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplexLoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.point;
      FrameLayout point = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }
      // Here the rootLayout cast happens only after both children are found, so a missing child is
      // reported before a non-LinearLayout root fails.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new MultiplexLoadingDialogLayoutBinding((LinearLayout) rootView, container, point,
          rootLayout);
    }
    // With container absent, for example, this gives "com.brinovan.multiplex:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiplexLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
