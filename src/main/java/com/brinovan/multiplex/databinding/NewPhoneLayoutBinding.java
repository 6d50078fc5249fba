/*
 * Binds the new_phone_layout: a LinearLayout root holding a MaskedEditText from the
 * br.com.sapereaude library, a send-code button and a Material TextInputLayout. inflate creates
 * the layout and passes its root to bind. bind looks up the three children in order and either
 * builds the holder or throws a NullPointerException naming the first id not found.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The MaskedEditText type from the sapereaude library; a plain EditText under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final MaskedEditText phoneEdt;

  @NonNull
  public final Button sendCodeBtn;

  @NonNull
  public final TextInputLayout tiPhone;

  private NewPhoneLayoutBinding(@NonNull LinearLayout root, @NonNull MaskedEditText phoneEdt,
      @NonNull Button sendCodeBtn, @NonNull TextInputLayout tiPhone) {
    this.root = root;
    this.phoneEdt = phoneEdt;
    this.sendCodeBtn = sendCodeBtn;
    this.tiPhone = tiPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root; the parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.new_phone_layout, parent, false);
    // Needs a non-null parent when the flag is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.phone_edt;
      MaskedEditText phoneEdt = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }
      // R.id.send_code_btn is an app-wide constant also used by the email layout. The lookup
      // searches only below this rootView, so the two layouts never resolve each other's button.
      id = R.id.send_code_btn;
      Button sendCodeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }
      id = R.id.ti_phone;
      TextInputLayout tiPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }
      // All three lookups have returned non-null before the constructor runs; the root is cast to
      // LinearLayout only here.
      return new NewPhoneLayoutBinding((LinearLayout) rootView, phoneEdt, sendCodeBtn, tiPhone);
    }
    // If ti_phone is missing, for instance, the message names
    // "com.brinovan.multiplex:id/ti_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
