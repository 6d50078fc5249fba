/*
 * Binds slide_panel_body_view_layout, a LinearLayout root holding two TextViewWithUnderLine views,
 * an EditText and a Button. inflate builds the views and delegates to bind, which looks each one
 * up by id and constructs the binding only if all four exist. The first absent id ends binding
 * with a NullPointerException carrying its resource name, so a returned instance never holds a
 * null field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.TextViewWithUnderLine;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlidePanelBodyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewWithUnderLine parentDate;

  @NonNull
  public final EditText parentNameEdt;

  @NonNull
  public final TextViewWithUnderLine parentStatus;

  @NonNull
  public final Button saveNewParentBtn;

  private SlidePanelBodyViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewWithUnderLine parentDate, @NonNull EditText parentNameEdt,
      @NonNull TextViewWithUnderLine parentStatus, @NonNull Button saveNewParentBtn) {
    this.rootView = rootView;
    this.parentDate = parentDate;
    this.parentNameEdt = parentNameEdt;
    this.parentStatus = parentStatus;
    this.saveNewParentBtn = saveNewParentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidePanelBodyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidePanelBodyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.slide_panel_body_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidePanelBodyViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Checks run in the order parent_date, parent_name_edt, parent_status, save_new_parent_btn.
    // With only parent_status absent, the first two succeed and id is R.id.parent_status at the
    // break.
    missingId: {
      id = R.id.parent_date;
      // The assignment casts the found view to TextViewWithUnderLine. A view of another class at
      // this id throws ClassCastException instead of reaching the missing-id message.
      TextViewWithUnderLine parentDate = ViewBindings.findChildViewById(rootView, id);
      if (parentDate == null) {
        break missingId;
      }

      id = R.id.parent_name_edt;
      EditText parentNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (parentNameEdt == null) {
        break missingId;
      }

      id = R.id.parent_status;
      TextViewWithUnderLine parentStatus = ViewBindings.findChildViewById(rootView, id);
      if (parentStatus == null) {
        break missingId;
      }

      id = R.id.save_new_parent_btn;
      Button saveNewParentBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNewParentBtn == null) {
        break missingId;
      }

      // All four children were found. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new SlidePanelBodyViewLayoutBinding((LinearLayout) rootView, parentDate, parentNameEdt,
          parentStatus, saveNewParentBtn);
    }
    // id holds the failing lookup and is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
