/*
 * Holds the why_btn TextView of chercass_alert_layout under a LinearLayout root. Inflating goes
 * through bind, which looks up that single child. It either returns the binding or throws a
 * NullPointerException with the id's resource name.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class ChercassAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView whyBtn;

  /**
   * Private, so a binding only exists once bind has found why_btn.
   */
  private ChercassAlertLayoutBinding(@NonNull LinearLayout root, @NonNull TextView whyBtn) {
    this.root = root;
    this.whyBtn = whyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChercassAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChercassAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chercass_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChercassAlertLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.why_btn;
      TextView whyBtn = ViewBindings.findChildViewById(rootView, id);
      if (whyBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ChercassAlertLayoutBinding((LinearLayout) rootView, whyBtn);
    }
    // When why_btn is absent, the message reads Missing required view with ID:
    // com.brinovan.multiplex:id/why_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
