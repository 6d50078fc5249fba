/*
 * Wraps the activity_webview_game layout, whose root is itself a WebView, so bind only checks and
 * casts the root and looks up no children.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinovan.multiplex.R;

public final class ActivityWebviewGameBinding implements ViewBinding {
  @NonNull
  private final WebView root;

  @NonNull
  public final WebView webView;

  private ActivityWebviewGameBinding(@NonNull WebView root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebviewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_webview_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewGameBinding bind(@NonNull View rootView) {
    // A null argument is turned into a NullPointerException with the message rootView before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The webView field and the root are the same object; a root that is not a WebView throws
    // ClassCastException here.
    WebView webView = (WebView) rootView;

    return new ActivityWebviewGameBinding((WebView) rootView, webView);
  }
}
