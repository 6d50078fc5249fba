/*
 * Holds typed references to the auth_user_layout views under a FrameLayout root: a CheckBox, a
 * button, a MaskedEditText, a TextView and a TextInputLayout. Both inflate overloads go through
 * bind, which requires all five children. If any is missing, bind throws a NullPointerException
 * naming the first missing id in lookup order. After binding, callers read the public final fields
 * directly.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

public final class AuthUserLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CheckBox checkboxRule;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final MaskedEditText phoneEdt;

  @NonNull
  public final TextView termAndPolicy;

  @NonNull
  public final TextInputLayout tiPhone;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private AuthUserLayoutBinding(@NonNull FrameLayout root, @NonNull CheckBox checkboxRule,
      @NonNull AppCompatButton nextBtn, @NonNull MaskedEditText phoneEdt,
      @NonNull TextView termAndPolicy, @NonNull TextInputLayout tiPhone) {
    this.root = root;
    this.checkboxRule = checkboxRule;
    this.nextBtn = nextBtn;
    this.phoneEdt = phoneEdt;
    this.termAndPolicy = termAndPolicy;
    this.tiPhone = tiPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the explicit addView attaches when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.auth_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthUserLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Children are checked in this order: checkbox_rule, next_btn, phone_edt, term_and_policy,
    // ti_phone. If both phone_edt and ti_phone are absent, only phone_edt is reported, because the
    // block breaks at the first null.
    missingId: {
      id = R.id.checkbox_rule;
      CheckBox checkboxRule = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRule == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      // The generic lookup result is cast to MaskedEditText by this assignment, so a view with
      // this id but of another type throws ClassCastException instead of giving null.
      MaskedEditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.term_and_policy;
      TextView termAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termAndPolicy == null) {
        break missingId;
      }

      id = R.id.ti_phone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new AuthUserLayoutBinding((FrameLayout) rootView, checkboxRule, nextBtn, phoneEdt,
          termAndPolicy, tiPhone);
    }
    // A missing ti_phone, for example, yields Missing required view with ID:
    // com.brinovan.multiplex:id/ti_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
