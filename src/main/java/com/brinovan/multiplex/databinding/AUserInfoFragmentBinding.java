/*
 * Binds the a_user_info_fragment layout to twelve typed fields under a FrameLayout root. The
 * fields are two TextViews, two Buttons, a CheckBox, two EditTexts with their TextInputLayout
 * wrappers, a masked phone input, a LinearLayout and a ProgressBar. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up each required ID in order
 * and throws on the first one missing. Several IDs here (email_edt, name_edt, phone_edt,
 * email_input, name_input) also appear in AUserInfoBinding. That class casts the two edit texts to
 * AppCompatEditText, while this one only requires EditText.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

public final class AUserInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageRule;

  @NonNull
  public final Button buyBtn;

  /**
   * Bound to checkbox_rule; bind does not tie it to the rule or ageRule text views, so any link
   * between them lives in the calling screen.
   */
  @NonNull
  public final CheckBox checkboxRule;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextInputLayout nameInput;

  /**
   * Must be a MaskedEditText at phone_edt; unlike name and email, no TextInputLayout for the phone
   * field is bound here.
   */
  @NonNull
  public final MaskedEditText phoneEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rule;

  /**
   * Private; every instance comes from bind after all twelve views were found, in the same order
   * as the fields.
   */
  private AUserInfoFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView ageRule,
      @NonNull Button buyBtn, @NonNull CheckBox checkboxRule, @NonNull EditText emailEdt,
      @NonNull TextInputLayout emailInput, @NonNull LinearLayout inputLayout,
      @NonNull Button loginBtn, @NonNull EditText nameEdt, @NonNull TextInputLayout nameInput,
      @NonNull MaskedEditText phoneEdt, @NonNull ProgressBar progressBar, @NonNull TextView rule) {
    this.rootView = rootView;
    this.ageRule = ageRule;
    this.buyBtn = buyBtn;
    this.checkboxRule = checkboxRule;
    this.emailEdt = emailEdt;
    this.emailInput = emailInput;
    this.inputLayout = inputLayout;
    this.loginBtn = loginBtn;
    this.nameEdt = nameEdt;
    this.nameInput = nameInput;
    this.phoneEdt = phoneEdt;
    this.progressBar = progressBar;
    this.rule = rule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent at this point; the view is attached below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.a_user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AUserInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from age_rule to rule; the first missing one breaks out with id
    // still set to it, and the lookups after it are skipped.
    missingId: {
      id = R.id.age_rule;
      TextView ageRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageRule == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      Button buyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_rule;
      CheckBox checkboxRule = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxRule == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // Looked up by its own ID like every other field, so bind does not check which of the other
      // views sit inside it.
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      MaskedEditText phoneEdt = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // Needs a FrameLayout root; a different root class throws ClassCastException here after all
      // lookups succeeded.
      return new AUserInfoFragmentBinding((FrameLayout) rootView, ageRule, buyBtn, checkboxRule,
          emailEdt, emailInput, inputLayout, loginBtn, nameEdt, nameInput, phoneEdt, progressBar,
          rule);
    }
    // A missing progress_bar, for example, yields com.brinovan.multiplex:id/progress_bar in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
