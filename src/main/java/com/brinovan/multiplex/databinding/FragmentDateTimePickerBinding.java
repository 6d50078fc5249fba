/*
 * Binds fragment_date_time_picker to final typed fields: a ConstraintLayout root holding two
 * MaterialButtons, a DatePicker, a TimePicker and an inner ConstraintLayout. inflate builds the
 * tree and hands it to bind. bind looks up five ids in a fixed order and throws
 * NullPointerException naming the first one absent. The binding is built only when all five
 * resolve.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton cancelOk;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Found by the picker_container id, whereas the root is obtained by a cast.
   */
  @NonNull
  public final ConstraintLayout pickerContainer;

  @NonNull
  public final TimePicker timePicker;

  private FragmentDateTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton cancelOk,
      @NonNull DatePicker datePicker, @NonNull ConstraintLayout pickerContainer,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelOk = cancelOk;
    this.datePicker = datePicker;
    this.pickerContainer = pickerContainer;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_time_picker, parent, false);
    // Attaching is done by addView, not the inflater, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateTimePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // Order runs cancel_btn, cancel_ok, datePicker, picker_container, timePicker; with several
      // absent, only the earliest is named.
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_ok;
      MaterialButton cancelOk = ViewBindings.findChildViewById(rootView, id);
      if (cancelOk == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.picker_container;
      // A view of another class under this id throws ClassCastException at this assignment, not
      // the missing-view error.
      ConstraintLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the lookup order.
      return new FragmentDateTimePickerBinding((ConstraintLayout) rootView, cancelBtn, cancelOk,
          datePicker, pickerContainer, timePicker);
    }
    // The message carries the full resource name, e.g. one ending in "id/timePicker" when only the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
