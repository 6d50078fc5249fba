/*
 * Gives typed access to the f_order_payment layout, a FrameLayout root holding a progress bar, a
 * WebView and a FrameLayout bound as xwalkView. inflate builds the tree and calls bind. bind looks
 * up the three views in that order and builds the object only when all are present.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Declared as a FrameLayout and found through the id xwalkview, which differs from the field
   * name in case.
   */
  @NonNull
  public final FrameLayout xwalkView;

  private FOrderPaymentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView, @NonNull FrameLayout xwalkView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.xwalkView = xwalkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.f_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FOrderPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // progress_bar is checked first, then web_view, then xwalkview, and the first null decides the
    // id named in the exception.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xwalkview;
      FrameLayout xwalkView = ViewBindings.findChildViewById(rootView, id);
      if (xwalkView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout with another root type throws
      // ClassCastException here.
      return new FOrderPaymentBinding((FrameLayout) rootView, progressBar, webView, xwalkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
