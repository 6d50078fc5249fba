/*
 * Wraps the dialog_user_send_feedback layout, exposing a text view and a MaterialButton under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the two children by ID.
 * bind either returns a complete binding or throws, naming the first absent view.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brinovan.multiplex.R;

public final class DialogUserSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helloTextview;

  @NonNull
  public final MaterialButton okButton;

  private DialogUserSendFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helloTextview, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.helloTextview = helloTextview;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_user_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // With hello_textview present but ok_button absent, id already holds R.id.ok_button when the
    // block is left, so that name appears in the message.
    missingId: {
      id = R.id.hello_textview;
      TextView helloTextview = ViewBindings.findChildViewById(rootView, id);
      if (helloTextview == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogUserSendFeedbackBinding((LinearLayout) rootView, helloTextview, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
