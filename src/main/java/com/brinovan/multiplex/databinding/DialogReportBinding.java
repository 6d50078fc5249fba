/*
 * Wraps the dialog_report layout under a LinearLayout root: a send button, two edit texts, two
 * TextInputLayouts and a progress bar. Both inflate overloads end in bind, which resolves all six
 * children by ID in a fixed order and throws on the first one missing. The edit texts and the
 * TextInputLayouts are bound as separate fields, each found by its own ID.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtTrouble;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputTrouble;

  @NonNull
  public final ProgressBar progressBar;

  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSend,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtTrouble,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputTrouble,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.edtTrouble = edtTrouble;
    this.inputEmail = inputEmail;
    this.inputTrouble = inputTrouble;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. Attaching is
    // done by addView below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception names the first absent view. If
    // input_email is missing, input_trouble and progressBar are skipped and input_email is
    // reported.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_email;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_trouble;
      AppCompatEditText edtTrouble = ViewBindings.findChildViewById(rootView, id);
      if (edtTrouble == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_trouble;
      TextInputLayout inputTrouble = ViewBindings.findChildViewById(rootView, id);
      if (inputTrouble == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogReportBinding((LinearLayout) rootView, btnSend, edtEmail, edtTrouble,
          inputEmail, inputTrouble, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
