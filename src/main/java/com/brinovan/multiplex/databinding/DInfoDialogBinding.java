/*
 * Wraps the d_info_dialog layout so callers get its OK button and both text views as typed fields.
 * Both inflate overloads funnel into bind, which checks each required view by ID and builds the
 * holder. A layout change that drops or renames one of these views therefore surfaces in bind.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class DInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final TextView message;

  private DInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull TextView headerMessage, @NonNull TextView message) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.headerMessage = headerMessage;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. When
    // attachToParent is true the addView below does the attaching, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.d_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing view. If
    // header_message is absent, message is never looked up and the error names header_message.
    missingId: {
      id = R.id.button_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.header_message;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DInfoDialogBinding((LinearLayout) rootView, okButton, headerMessage, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
