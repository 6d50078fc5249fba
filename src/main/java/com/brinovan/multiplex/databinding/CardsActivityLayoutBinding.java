/*
 * Holds typed references to cards_activity_layout: a LinearLayout root, a Toolbar and a WebView.
 * The root appears twice, as the private root and as the public layout field. Both inflate
 * overloads end in bind, which casts the root first and then requires toolbar and web_view. A
 * missing child raises a NullPointerException naming its id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class CardsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private CardsActivityLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.root = root;
    this.layout = layout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.cards_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsActivityLayoutBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the layout field.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // The root cast above runs first, so a root of the wrong type throws ClassCastException before
    // any id lookup. After that, toolbar and then web_view must be found, in that order.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The same rootView object is passed as both root and layout, so getRoot and the layout
      // field return one view.
      return new CardsActivityLayoutBinding((LinearLayout) rootView, layout, toolbar, webView);
    }
    // A missing toolbar gives Missing required view with ID: com.brinovan.multiplex:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
