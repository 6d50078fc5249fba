/*
 * Exposes the views of help_options_layout under a ConstraintLayout root: a nested toolbar
 * binding, a next button, an options container, five radio buttons and the radio group. inflate
 * builds the tree and passes the root to bind. bind checks nine ids in a fixed order, hands the
 * app bar subtree to ViewToolbarBinding.bind, and only then constructs the instance. Every public
 * field is final and non-null, so callers can read them at any point after a binding is returned.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own views are reached through this object, which is
   * built from the appBar subtree.
   */
  @NonNull
  public final ViewToolbarBinding appBar;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final LinearLayout options;

  /**
   * The five radio buttons are held both individually and, through radioGroup, as a group. Their
   * ids carry a radio_button_ prefix, and technicalRadio comes from
   * radio_button_technical_difficulties.
   */
  @NonNull
  public final MaterialRadioButton complaintRadio;

  @NonNull
  public final MaterialRadioButton consultationRadio;

  @NonNull
  public final MaterialRadioButton feedbackRadio;

  @NonNull
  public final MaterialRadioButton promoRadio;

  @NonNull
  public final MaterialRadioButton technicalRadio;

  @NonNull
  public final RadioGroup radioGroup;

  private HelpOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewToolbarBinding appBar, @NonNull MaterialButton nextBtn,
      @NonNull LinearLayout options, @NonNull MaterialRadioButton complaintRadio,
      @NonNull MaterialRadioButton consultationRadio, @NonNull MaterialRadioButton feedbackRadio,
      @NonNull MaterialRadioButton promoRadio, @NonNull MaterialRadioButton technicalRadio,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nextBtn = nextBtn;
    this.options = options;
    this.complaintRadio = complaintRadio;
    this.consultationRadio = consultationRadio;
    this.feedbackRadio = feedbackRadio;
    this.promoRadio = promoRadio;
    this.technicalRadio = technicalRadio;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View because it is only handed on to the nested bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by ViewToolbarBinding.bind
      // surfaces first. It passes through unchanged instead of being turned into the missing-id
      // message below.
      ViewToolbarBinding appBinding = ViewToolbarBinding.bind(appBar);

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.radio_button_complaint;
      MaterialRadioButton complaintRadio = ViewBindings.findChildViewById(rootView, id);
      if (complaintRadio == null) {
        break missingId;
      }

      id = R.id.radio_button_consultation;
      MaterialRadioButton consultationRadio = ViewBindings.findChildViewById(rootView, id);
      if (consultationRadio == null) {
        break missingId;
      }

      id = R.id.radio_button_feedback;
      MaterialRadioButton feedbackRadio = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRadio == null) {
        break missingId;
      }

      id = R.id.radio_button_promo;
      MaterialRadioButton promoRadio = ViewBindings.findChildViewById(rootView, id);
      if (promoRadio == null) {
        break missingId;
      }

      id = R.id.radio_button_technical_difficulties;
      MaterialRadioButton technicalRadio = ViewBindings.findChildViewById(rootView, id);
      if (technicalRadio == null) {
        break missingId;
      }

      // The group is checked last, after all five buttons, so a layout missing both a button and
      // the group reports the button.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // appBinding, not the raw appBar view, is what the constructor stores in the appBar field.
      return new HelpOptionsLayoutBinding((ConstraintLayout) rootView, appBinding, nextBtn,
          options, complaintRadio, consultationRadio, feedbackRadio, promoRadio, technicalRadio,
          radioGroup);
    }
    // id always matches the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
