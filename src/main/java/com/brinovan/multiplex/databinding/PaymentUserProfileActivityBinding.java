/*
 * Binds payment_user_profile_activity, a LinearLayout root holding a toolbar, an app bar, name,
 * email and phone inputs, two rule texts and a checkbox, a buy button, a timeout clock, a progress
 * bar and a content frame. The static inflate overloads inflate the layout and call bind. bind
 * resolves fifteen children by ID in a fixed order and, only when all of them exist, builds the
 * binding through the private constructor. The object keeps final references and exposes the root
 * through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

public final class PaymentUserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageRule;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as Button here, while PayAuthorisedUserLayoutBinding and
   * PayNoAuthorisedUserLayoutBinding bind buy_btn as a RelativeLayout. Each binding casts to its
   * own declared type, so the same ID name can hold different classes in different layouts.
   */
  @NonNull
  public final Button buyBtn;

  @NonNull
  public final CheckBox checkboxRule;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is a plain EditText, unlike PaymentLayoutBinding's emailEdt, which is a
   * TextInputEditText. Either class passes the cast here, because TextInputEditText extends
   * EditText.
   */
  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextInputLayout nameInput;

  /**
   * Bound from profile_phone_edt, an ID separate from phone_edt in PaymentLayoutBinding, and it
   * must be declared as MaskedEditText.
   */
  @NonNull
  public final MaskedEditText profilePhoneEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rule;

  /**
   * Bound from timeout_clock, a separate ID from the clock TextView in
   * PaymentActivityLayoutBinding.
   */
  @NonNull
  public final TextView timeoutClock;

  @NonNull
  public final Toolbar toolbar;

  private PaymentUserProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ageRule, @NonNull AppBarLayout appBarLayout, @NonNull Button buyBtn,
      @NonNull CheckBox checkboxRule, @NonNull FrameLayout contentFrame,
      @NonNull EditText emailEdt, @NonNull TextInputLayout emailInput,
      @NonNull LinearLayout inputLayout, @NonNull EditText nameEdt,
      @NonNull TextInputLayout nameInput, @NonNull MaskedEditText profilePhoneEdt,
      @NonNull ProgressBar progressBar, @NonNull TextView rule, @NonNull TextView timeoutClock,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ageRule = ageRule;
    this.appBarLayout = appBarLayout;
    this.buyBtn = buyBtn;
    this.checkboxRule = checkboxRule;
    this.contentFrame = contentFrame;
    this.emailEdt = emailEdt;
    this.emailInput = emailInput;
    this.inputLayout = inputLayout;
    this.nameEdt = nameEdt;
    this.nameInput = nameInput;
    this.profilePhoneEdt = profilePhoneEdt;
    this.progressBar = progressBar;
    this.rule = rule;
    this.timeoutClock = timeoutClock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentUserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentUserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the if below is the only place the root is added, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_user_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentUserProfileActivityBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error path names the first child that failed.
    int id;
    // A break from any failed lookup skips the constructor call and lands on the throw after the
    // block.
    missingId: {
      id = R.id.age_rule;
      // findChildViewById returns null if rootView is not a ViewGroup, in which case the first
      // lookup fails and age_rule is reported.
      TextView ageRule = ViewBindings.findChildViewById(rootView, id);
      if (ageRule == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      // The implicit cast to Button means a view of an unrelated class under buy_btn throws
      // ClassCastException rather than the missing-view error.
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_rule;
      CheckBox checkboxRule = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRule == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profile_phone_edt;
      MaskedEditText profilePhoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.timeout_clock;
      TextView timeoutClock = ViewBindings.findChildViewById(rootView, id);
      if (timeoutClock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast to LinearLayout is the last point
      // at which binding can fail.
      return new PaymentUserProfileActivityBinding((LinearLayout) rootView, ageRule, appBarLayout,
          buyBtn, checkboxRule, contentFrame, emailEdt, emailInput, inputLayout, nameEdt, nameInput,
          profilePhoneEdt, progressBar, rule, timeoutClock, toolbar);
    }
    // Resolves the numeric ID to a name such as one ending in :id/toolbar when only the final
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name, so the log shows which ID the layout lacks
    // without a numeric lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
