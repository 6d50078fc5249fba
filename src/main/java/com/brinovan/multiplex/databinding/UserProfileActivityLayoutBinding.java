/*
 * Holds typed references to the views of a scrolling form layout: name, email and masked phone
 * inputs with their wrappers, a checkbox and terms text, a progress bar, and two custom pay views.
 * Callers get an instance from inflate, inflateAndAttach or bind; the first two inflate the layout
 * and both end in bind. bind looks up all thirteen children by id and builds the object only when
 * every one is present. The fields are final and public, so the references are fixed at
 * construction, and getRoot returns the root with its NestedScrollView type.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.PayWithAuthorisedUserView;
import com.brinovan.multiplex.PayWithNoAuthorisedUserView;
import com.brinovan.multiplex.R;

public final class UserProfileActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete type rather
   * than as a plain View.
   */
  private final NestedScrollView rootView;

  /**
   * bind requires both authorisedView and noAuthorisedView, so every instance holds a non-null
   * reference to each of them.
   */
  public final PayWithAuthorisedUserView authorisedView;

  public final CheckBox checkboxRule;

  public final EditText emailEdt;

  public final TextInputLayout emailInput;

  public final LinearLayout inputLayout;

  public final AppCompatEditText nameEdt;

  public final TextInputLayout nameInput;

  public final PayWithNoAuthorisedUserView noAuthorisedView;

  public final MaskedEditText phoneEdt;

  public final ProgressBar progressBar;

  public final TextView termAndPolicy;

  public final LinearLayout termsContainer;

  public final TextInputLayout tiPhone;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null reference
   * for every argument.
   */
  private UserProfileActivityLayoutBinding(NestedScrollView rootView,
      PayWithAuthorisedUserView authorisedView, CheckBox checkboxRule,
      EditText emailEdt, TextInputLayout emailInput,
      LinearLayout inputLayout, AppCompatEditText nameEdt,
      TextInputLayout nameInput, PayWithNoAuthorisedUserView noAuthorisedView,
      MaskedEditText phoneEdt, ProgressBar progressBar,
      TextView termAndPolicy, LinearLayout termsContainer,
      TextInputLayout tiPhone) {
    this.rootView = rootView;
    this.authorisedView = authorisedView;
    this.checkboxRule = checkboxRule;
    this.emailEdt = emailEdt;
    this.emailInput = emailInput;
    this.inputLayout = inputLayout;
    this.nameEdt = nameEdt;
    this.nameInput = nameInput;
    this.noAuthorisedView = noAuthorisedView;
    this.phoneEdt = phoneEdt;
    this.progressBar = progressBar;
    this.termAndPolicy = termAndPolicy;
    this.termsContainer = termsContainer;
    this.tiPhone = tiPhone;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container, and the caller must add getRoot() to a hierarchy.
   */
  public static UserProfileActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the view and will either attach it to {@code parent} immediately or return it
   * unattached depending on the value of {@code attachToParent}.
   */
  public static UserProfileActivityLayoutBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit parent's
    // type without adding the view. Attaching is done in the next step so that bind receives the
    // layout's own root rather than parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.user_profile_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. id is set before each lookup, so
   * breaking out of the labelled block leaves it holding the first id that was not found.
   */
  public static UserProfileActivityLayoutBinding bind(View rootView) {
    int id;
    // The labelled block is a single exit for lookup failures: a full run returns from inside it,
    // and only a break reaches the throw below.
    missingId: {
      id = R.id.authorised_view;
      PayWithAuthorisedUserView authorisedView = ViewBindings.findChildViewById(rootView, R.id.authorised_view);
      if (authorisedView == null) {
        break missingId;
      }

      id = R.id.checkbox_rule;
      CheckBox checkboxRule = ViewBindings.findChildViewById(rootView, R.id.checkbox_rule);
      if (checkboxRule == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = ViewBindings.findChildViewById(rootView, R.id.email_edt);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.name_edt;
      AppCompatEditText nameEdt = ViewBindings.findChildViewById(rootView, R.id.name_edt);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, R.id.name_input);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.no_authorised_view;
      PayWithNoAuthorisedUserView noAuthorisedView = ViewBindings.findChildViewById(rootView, R.id.no_authorised_view);
      if (noAuthorisedView == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      MaskedEditText phoneEdt = ViewBindings.findChildViewById(rootView, R.id.phone_edt);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.term_and_policy;
      TextView termAndPolicy = ViewBindings.findChildViewById(rootView, R.id.term_and_policy);
      if (termAndPolicy == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, R.id.termsContainer);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.ti_phone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, R.id.ti_phone);
      if (tiPhone == null) {
        break missingId;
      }

      // The cast is outside the missing-id handling, so a root that is not a NestedScrollView
      // throws ClassCastException instead of the NullPointerException below.
      return new UserProfileActivityLayoutBinding((NestedScrollView) rootView, authorisedView,
          checkboxRule, emailEdt, emailInput, inputLayout, nameEdt, nameInput, noAuthorisedView,
          phoneEdt, progressBar, termAndPolicy, termsContainer, tiPhone);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message. For
    // example, if both email_edt and name_edt were missing, email_edt is checked first and is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
