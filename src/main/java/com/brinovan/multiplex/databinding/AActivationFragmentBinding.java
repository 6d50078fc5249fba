/*
 * Turns the a_activation_fragment view tree into one object whose public fields are the code-entry
 * field, the description text, the progress bar and the resend-code text. Either inflate overload
 * builds the tree and passes it to bind, which looks up each child by ID in a fixed order. bind
 * can also wrap a tree that was inflated elsewhere.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.BlockEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AActivationFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BlockEditText activationCodeView;

  public final TextView description;

  public final ProgressBar progressBar;

  public final TextView resendCode;

  /**
   * Private, so instances come only from bind, which passes only views it found; every field of an
   * instance is therefore non-null.
   */
  private AActivationFragmentBinding(LinearLayout rootView, BlockEditText activationCodeView,
      TextView description, ProgressBar progressBar, TextView resendCode) {
    this.rootView = rootView;
    this.activationCodeView = activationCodeView;
    this.description = description;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater builds no layout params for the root and the tree is never
   * attached.
   */
  public static AActivationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AActivationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can still supply layout
    // params, while attaching stays under this method's control; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.a_activation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AActivationFragmentBinding bind(View rootView) {
    int id;
    // id always holds the last ID tried, so a break out of this labelled block leaves it naming
    // the first missing view: if activation_code_view is found but description is not, id is
    // R.id.description and resendActivationCode is never checked.
    missingId: {
      id = R.id.activation_code_view;
      BlockEditText activationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendActivationCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      return new AActivationFragmentBinding((LinearLayout) rootView, activationCodeView,
          description, progressBar, resendCode);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
