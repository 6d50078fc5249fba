/*
 * Binds the views of a dialog layout rooted in a LinearLayout: an info description TextView plus
 * three more TextViews for cancel, open and open-a-website. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves all four children by id before constructing the
 * holder, so every public field is non-null once an instance exists. If any child is missing, no
 * binding is made and a NullPointerException carries the missing id's name.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView openAWebsite;

  @NonNull
  public final TextView openButton;

  private InfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView infoDescription, @NonNull TextView openAWebsite,
      @NonNull TextView openButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.infoDescription = infoDescription;
    this.openAWebsite = openAWebsite;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params to the inflater. The view is attached afterwards by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both cancel_button and open_button is
      // reported as missing cancel_button.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.info_description;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.open_a_website;
      TextView openAWebsite = ViewBindings.findChildViewById(rootView, id);
      if (openAWebsite == null) {
        break missingId;
      }

      id = R.id.open_button;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      return new InfoDialogBinding((LinearLayout) rootView, cancelButton, infoDescription,
          openAWebsite, openButton);
    }
    // getResourceName turns the failing int id into its package:type/entry form for the exception
    // text; an absent info_description yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
