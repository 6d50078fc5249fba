package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#take_phone_dialog_layout} bindings.
 */
public final class TakePhoneDialogLayoutBinding implements ViewBinding {

  /**
   * Binding for the phone dialog layout. bind casts the supplied view to LinearLayout, so this
   * root type must match the XML.
   */
  private final LinearLayout rootView;

  public final AppCompatButton openEmailButton;

  /**
   * R.id.phone_edt is also looked up by UserCommunicationLayoutBinding, so renaming it in one
   * layout's XML affects the other binding's lookup too.
   */
  public final MaskedEditText phoneEdit;

  public final TextView textView;

  private TakePhoneDialogLayoutBinding(LinearLayout rootView, AppCompatButton openEmailButton,
      MaskedEditText phoneEdit, TextView textView) {
    this.rootView = rootView;
    this.openEmailButton = openEmailButton;
    this.phoneEdit = phoneEdit;
    this.textView = textView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy
   *    (if {@code attachToParent} is true), or else simply an object that provides a set
   *    of layout params values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    {@code parent} argument
   * @return New view hierarchy built from {@code layout#take_phone_dialog_layout} XML resource.
   */
  public static TakePhoneDialogLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root and not parent. It
    // is added by hand only when asked.
    View root = inflater.inflate(R.layout.take_phone_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link TakePhoneDialogLayoutBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link TakePhoneDialogLayoutBinding} that points to supplied
   *    {@code view}.
   */
  public static TakePhoneDialogLayoutBinding bind(View view) {
    int id;
    // Each failed lookup breaks out with id still set, so the exception names the first absent
    // view. The order is open_email_btn, phone_edt, text_view.
    missingId:
    {
      id = R.id.open_email_btn;
      AppCompatButton openEmailButton = ViewBindings.findChildViewById(view, id);
      if (openEmailButton != null) {
        id = R.id.phone_edt;
        MaskedEditText phoneEdit = ViewBindings.findChildViewById(view, id);
        if (phoneEdit != null) {
          id = R.id.text_view;
          TextView textView = ViewBindings.findChildViewById(view, id);
          if (textView != null) {
            // The root cast happens only after all three children are found. A missing child is
            // therefore reported before a wrong root type.
            return new TakePhoneDialogLayoutBinding((LinearLayout) view, openEmailButton, phoneEdit,
                textView);
          }
          break missingId;
        }
        break missingId;
      }
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#take_phone_dialog_layout} XML resource.
   */
  public static TakePhoneDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
