/*
 * Binds the new_email_layout: a LinearLayout root with an included toolbar, an AppCompatEditText
 * for the email address and a send-code button. The toolbar is not held as a view but as a nested
 * ViewToolbarBinding, built by passing the view found under appBar to that class's bind. inflate
 * creates the layout and calls bind. bind fails with a NullPointerException naming the first
 * absent id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding rather than a view; toolbar children are reached through its fields.
   */
  @NonNull
  public final ViewToolbarBinding appBar;

  @NonNull
  public final AppCompatEditText emailEdt;

  @NonNull
  public final Button sendCodeBtn;

  private NewEmailLayoutBinding(@NonNull LinearLayout root, @NonNull ViewToolbarBinding appBar,
      @NonNull AppCompatEditText emailEdt, @NonNull Button sendCodeBtn) {
    this.root = root;
    this.appBar = appBar;
    this.emailEdt = emailEdt;
    this.sendCodeBtn = sendCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind expects. The parent, if given,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.new_email_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEmailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before email_edt is looked up, so any exception it throws propagates
      // from here first.
      ViewToolbarBinding appBinding = ViewToolbarBinding.bind(appBar);
      id = R.id.email_edt;
      AppCompatEditText emailEdt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }
      id = R.id.send_code_btn;
      Button sendCodeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }
      // The root cast to LinearLayout happens only after all lookups succeed.
      return new NewEmailLayoutBinding((LinearLayout) rootView, appBinding, emailEdt, sendCodeBtn);
    }
    // For example, a missing send button yields "com.brinovan.multiplex:id/send_code_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
