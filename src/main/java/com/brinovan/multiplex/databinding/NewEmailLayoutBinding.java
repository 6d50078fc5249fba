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

import h1.a_2;
import h1.b_2;

public final class NewEmailLayoutBinding implements a_2 {
  @NonNull
  private final LinearLayout root;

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
    View root = inflater.inflate(R.layout.new_email_layout, parent, false);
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
      id = R.LayoutIds.appBar;
      View appBar = b_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewToolbarBinding appBinding = ViewToolbarBinding.bind(appBar);
      id = R.LayoutIds.email_edt;
      AppCompatEditText emailEdt = (AppCompatEditText) b_2.a(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }
      id = R.LayoutIds.send_code_btn;
      Button sendCodeBtn = (Button) b_2.a(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }
      return new NewEmailLayoutBinding((LinearLayout) rootView, appBinding, emailEdt, sendCodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
