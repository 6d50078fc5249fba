/*
 * Binds payment_layout, whose LinearLayout root holds name, email and phone inputs, two
 * email-choice radio buttons, two checkboxes, a progress bar, two images, and the custom
 * PayWithAuthorisedUserView and PayWithNoAuthorisedUserView. The inflate overloads inflate the
 * resource and pass the root to bind. bind looks up twenty children by ID, reuses the root itself
 * as rootLayout, and passes all of them to the private constructor. Any absent ID aborts the
 * binding with a NullPointerException that names it.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.PayWithAuthorisedUserView;
import com.brinovan.multiplex.PayWithNoAuthorisedUserView;
import com.brinovan.multiplex.R;

public final class PaymentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The rootLayout field below refers to this same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authEmailContainer;

  /**
   * This is an app-defined view class, so the layout must declare PayWithAuthorisedUserView or a
   * subclass under authorised_view. This binding holds no fields for the views inside it.
   */
  @NonNull
  public final PayWithAuthorisedUserView authorisedView;

  @NonNull
  public final RadioButton currentEmail;

  @NonNull
  public final TextInputEditText emailEdt;

  @NonNull
  public final RadioGroup emailGroup;

  @NonNull
  public final TextInputLayout emailInput;

  /**
   * Typed as AppCompatImageView, whereas ivAdvertisingBanner is a plain ImageView, so the two
   * image IDs accept different view classes.
   */
  @NonNull
  public final AppCompatImageView imvDiscountPoster;

  @NonNull
  public final RadioButton inputAnotherEmail;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivAdvertisingBanner;

  /**
   * This is not a separate child view: bind fills it with the root cast to LinearLayout, so
   * rootLayout and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText nameEdt;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputEditText newEmailEdt;

  @NonNull
  public final TextInputLayout newEmailInput;

  /**
   * Like authorisedView, this is an app-defined class. Both are required, so the layout must
   * contain both custom views even though code may show only one at a time.
   */
  @NonNull
  public final PayWithNoAuthorisedUserView noAuthorisedView;

  /**
   * Typed as MaskedEditText from the imported br.com.sapereaude library, so phone_edt must be
   * declared with that class. Its wrapper field is named tiPhone, not phoneInput.
   */
  @NonNull
  public final MaskedEditText phoneEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox remoteCheckBox;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextInputLayout tiPhone;

  private PaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authEmailContainer, @NonNull PayWithAuthorisedUserView authorisedView,
      @NonNull RadioButton currentEmail, @NonNull TextInputEditText emailEdt,
      @NonNull RadioGroup emailGroup, @NonNull TextInputLayout emailInput,
      @NonNull AppCompatImageView imvDiscountPoster, @NonNull RadioButton inputAnotherEmail,
      @NonNull LinearLayout inputLayout, @NonNull ImageView ivAdvertisingBanner,
      @NonNull LinearLayout rootLayout, @NonNull TextInputEditText nameEdt,
      @NonNull TextInputLayout nameInput, @NonNull TextInputEditText newEmailEdt,
      @NonNull TextInputLayout newEmailInput, @NonNull PayWithNoAuthorisedUserView noAuthorisedView,
      @NonNull MaskedEditText phoneEdt, @NonNull ProgressBar progressBar,
      @NonNull CheckBox remoteCheckBox, @NonNull CheckBox termsCheckBox,
      @NonNull TextInputLayout tiPhone) {
    this.rootView = rootView;
    this.authEmailContainer = authEmailContainer;
    this.authorisedView = authorisedView;
    this.currentEmail = currentEmail;
    this.emailEdt = emailEdt;
    this.emailGroup = emailGroup;
    this.emailInput = emailInput;
    this.imvDiscountPoster = imvDiscountPoster;
    this.inputAnotherEmail = inputAnotherEmail;
    this.inputLayout = inputLayout;
    this.ivAdvertisingBanner = ivAdvertisingBanner;
    this.rootLayout = rootLayout;
    this.nameEdt = nameEdt;
    this.nameInput = nameInput;
    this.newEmailEdt = newEmailEdt;
    this.newEmailInput = newEmailInput;
    this.noAuthorisedView = noAuthorisedView;
    this.phoneEdt = phoneEdt;
    this.progressBar = progressBar;
    this.remoteCheckBox = remoteCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.tiPhone = tiPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the if below attaches the root when asked, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the code after the labeled block can name the first one that
    // failed.
    int id;
    // Any null lookup leaves this block through break, skipping construction.
    missingId: {
      id = R.id.auth_email_container;
      LinearLayout authEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (authEmailContainer == null) {
        break missingId;
      }

      id = R.id.authorised_view;
      // The generic return type is inferred from the declared PayWithAuthorisedUserView. A
      // different class under authorised_view therefore raises ClassCastException here rather than
      // the missing-view NullPointerException.
      PayWithAuthorisedUserView authorisedView = ViewBindings.findChildViewById(rootView, id);
      if (authorisedView == null) {
        break missingId;
      }

      id = R.id.current_email;
      RadioButton currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.email_edt;
      TextInputEditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_group;
      RadioGroup emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.imvDiscountPoster;
      AppCompatImageView imvDiscountPoster = ViewBindings.findChildViewById(rootView, id);
      if (imvDiscountPoster == null) {
        break missingId;
      }

      id = R.id.input_another_email;
      RadioButton inputAnotherEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputAnotherEmail == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_advertising_banner;
      ImageView ivAdvertisingBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisingBanner == null) {
        break missingId;
      }

      // rootLayout is taken from the root itself rather than looked up, because findChildViewById
      // searches only descendants and would not return the root. The cast runs before the
      // remaining lookups, so a non-LinearLayout root fails here with ClassCastException ahead of
      // any later missing-ID error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.name_edt;
      TextInputEditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.new_email_edt;
      TextInputEditText newEmailEdt = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEdt == null) {
        break missingId;
      }

      id = R.id.new_email_input;
      TextInputLayout newEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInput == null) {
        break missingId;
      }

      id = R.id.no_authorised_view;
      // noAuthorisedView is resolved after the email and name fields, so if several IDs are
      // missing, an earlier one such as name_edt is the one reported.
      PayWithNoAuthorisedUserView noAuthorisedView = ViewBindings.findChildViewById(rootView, id);
      if (noAuthorisedView == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      MaskedEditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remoteCheckBox;
      CheckBox remoteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (remoteCheckBox == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.ti_phone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout, so both fields refer to the same
      // object.
      return new PaymentLayoutBinding((LinearLayout) rootView, authEmailContainer, authorisedView,
          currentEmail, emailEdt, emailGroup, emailInput, imvDiscountPoster, inputAnotherEmail,
          inputLayout, ivAdvertisingBanner, rootLayout, nameEdt, nameInput, newEmailEdt,
          newEmailInput, noAuthorisedView, phoneEdt, progressBar, remoteCheckBox, termsCheckBox,
          tiPhone);
    }
    // getResourceName yields a name such as one ending in :id/ti_phone when the last lookup is the
    // only one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout mismatch surfaces at runtime when inflate or
    // bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
