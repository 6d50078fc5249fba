/*
 * Wraps the d_web_view layout: a ConstraintLayout root, a WebView, and an included toolbar exposed
 * as a nested ViewToolbarBinding rather than a raw view. bind finds the include by ID and hands it
 * to ViewToolbarBinding.bind. Only then does it look up the WebView, so anything raised for the
 * toolbar comes before the WebView is checked.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewToolbarBinding appBar;

  @NonNull
  public final WebView webViewContent;

  private DWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewToolbarBinding appBar,
      @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.d_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // Found as a plain View because it is passed to its own binding class below instead of being
      // stored directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Anything thrown here propagates before web_view_content is looked up.
      ViewToolbarBinding binding_appBar = ViewToolbarBinding.bind(appBar);

      id = R.id.web_view_content;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, else it throws ClassCastException.
      return new DWebViewBinding((ConstraintLayout) rootView, binding_appBar, webViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
