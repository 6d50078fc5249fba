/*
 * Gives typed, final references to every widget in the user communication layout so callers reach
 * each input, button and the toolbar without repeated id lookups. inflate passes a null parent to
 * inflateWithParent, which inflates the layout detached, optionally adds it to the parent, and
 * hands the root to bind. bind looks up nineteen children by id in a fixed order, wrapping the
 * toolbar child in a ViewToolbarBinding. It either returns a new instance holding all of them or
 * throws, naming the first id it could not find.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;

/**
 * Class for {@link R.layout#user_communication_layout} bindings.
 */
public final class UserCommunicationLayoutBinding implements ViewBinding {

  /**
   * Holds the exact view given to bind, cast to ConstraintLayout. The cast happens only after all
   * nineteen lookups succeed, so a root of another type fails with ClassCastException rather than
   * the missing-view message.
   */
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: bind finds the child with id appBar and passes it to
   * ViewToolbarBinding.bind, so widgets inside the toolbar are reached through this object.
   */
  public final ViewToolbarBinding appBar;

  public final MaterialButton cinemaButton;

  public final TextView cinemaHeader;

  /**
   * Looked up by id clear_edt, so the field name and the id differ in form; search by the id when
   * changing the layout.
   */
  public final TextInputEditText clearEdit;

  public final TextInputEditText dateEdt;

  public final TextInputLayout dateInput;

  public final TextInputEditText emailEdt;

  public final TextInputLayout emailInput;

  public final TextInputEditText filmEdt;

  public final TextInputLayout filmInput;

  public final TextInputEditText messageEdt;

  public final TextInputLayout messageInput;

  public final TextInputEditText nameEdt;

  public final TextInputLayout nameInput;

  public final LinearLayout options;

  /**
   * Unlike the other text fields, which are TextInputEditText, this one is a MaskedEditText,
   * looked up by id phone_edt.
   */
  public final MaskedEditText phoneEdt;

  public final TextInputLayout phoneInput;

  public final ProgressBar progressBar;

  public final AppCompatButton shareButton;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup returned non-null; no field is ever null.
   */
  private UserCommunicationLayoutBinding(ConstraintLayout rootView, ViewToolbarBinding appBar,
      MaterialButton cinemaButton, TextView cinemaHeader, TextInputEditText clearEdit,
      TextInputEditText dateEdt, TextInputLayout dateInput, TextInputEditText emailEdt,
      TextInputLayout emailInput, TextInputEditText filmEdt, TextInputLayout filmInput,
      TextInputEditText messageEdt, TextInputLayout messageInput, TextInputEditText nameEdt,
      TextInputLayout nameInput, LinearLayout options, MaskedEditText phoneEdt,
      TextInputLayout phoneInput, ProgressBar progressBar, AppCompatButton shareButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cinemaButton = cinemaButton;
    this.cinemaHeader = cinemaHeader;
    this.clearEdit = clearEdit;
    this.dateEdt = dateEdt;
    this.dateInput = dateInput;
    this.emailEdt = emailEdt;
    this.emailInput = emailInput;
    this.filmEdt = filmEdt;
    this.filmInput = filmInput;
    this.messageEdt = messageEdt;
    this.messageInput = messageInput;
    this.nameEdt = nameEdt;
    this.nameInput = nameInput;
    this.options = options;
    this.phoneEdt = phoneEdt;
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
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
   * @return New view hierarchy built from {@code layout#user_communication_layout} XML resource.
   */
  public static UserCommunicationLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params to the
    // root; this is why a null parent is accepted here.
    View root = inflater.inflate(R.layout.user_communication_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, not the parent, so getRoot returns the layout's own root
    // even after it was attached.
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link UserCommunicationLayoutBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link UserCommunicationLayoutBinding} that points to supplied
   *    {@code view}.
   */
  public static UserCommunicationLayoutBinding bind(View view) {
    // Holds the id of the lookup last attempted; when a lookup fails, this is the value the error
    // message after the block reports.
    int id;
    // Labeled block: any failed null check breaks out to the single throw after it, and the only
    // way to leave without throwing is the return deep inside.
    missingId:
    {
      // Lookups run in this order, and each step overwrites id before searching. For example, if
      // appBar and cinemaButton are found but cinemaHeader is not, id still equals
      // R.id.cinemaHeader at the break, so the message names that id.
      id = R.id.appBar;
      View appBarView = ViewBindings.findChildViewById(view, id);
      if (appBarView != null) {
        // The nested binding is built before the remaining lookups, so whatever
        // ViewToolbarBinding.bind does with the toolbar child, including any exception, happens
        // first.
        ViewToolbarBinding appBar = ViewToolbarBinding.bind(appBarView);
        // Ids from here on mix camelCase, as in cinemaButton and progressBar, with snake_case, as
        // in date_edt; each must match the layout resource exactly.
        id = R.id.cinemaButton;
        MaterialButton cinemaButton = ViewBindings.findChildViewById(view, id);
        if (cinemaButton != null) {
          id = R.id.cinemaHeader;
          TextView cinemaHeader = ViewBindings.findChildViewById(view, id);
          if (cinemaHeader != null) {
            id = R.id.clear_edt;
            TextInputEditText clearEdit = ViewBindings.findChildViewById(view, id);
            if (clearEdit != null) {
              id = R.id.date_edt;
              TextInputEditText dateEdt = ViewBindings.findChildViewById(view, id);
              if (dateEdt != null) {
                id = R.id.date_input;
                TextInputLayout dateInput = ViewBindings.findChildViewById(view, id);
                if (dateInput != null) {
                  id = R.id.email_edt;
                  TextInputEditText emailEdt = ViewBindings.findChildViewById(view, id);
                  if (emailEdt != null) {
                    id = R.id.email_input;
                    TextInputLayout emailInput = ViewBindings.findChildViewById(view, id);
                    if (emailInput != null) {
                      id = R.id.film_edt;
                      TextInputEditText filmEdt = ViewBindings.findChildViewById(view, id);
                      if (filmEdt != null) {
                        id = R.id.film_input;
                        TextInputLayout filmInput = ViewBindings.findChildViewById(view, id);
                        if (filmInput != null) {
                          id = R.id.message_edt;
                          TextInputEditText messageEdt = ViewBindings.findChildViewById(view, id);
                          if (messageEdt != null) {
                            id = R.id.message_input;
                            TextInputLayout messageInput = ViewBindings.findChildViewById(view, id);
                            if (messageInput != null) {
                              id = R.id.name_edt;
                              TextInputEditText nameEdt = ViewBindings.findChildViewById(view, id);
                              if (nameEdt != null) {
                                id = R.id.name_input;
                                TextInputLayout nameInput = ViewBindings.findChildViewById(view, id);
                                if (nameInput != null) {
                                  id = R.id.options;
                                  LinearLayout options = ViewBindings.findChildViewById(view, id);
                                  if (options != null) {
                                    id = R.id.phone_edt;
                                    // The declared type of the local variable sets the type that
                                    // findChildViewById returns, so a view of another class under
                                    // this id fails at this assignment with ClassCastException
                                    // rather than being reported as missing.
                                    MaskedEditText phoneEdt = ViewBindings.findChildViewById(view, id);
                                    if (phoneEdt != null) {
                                      id = R.id.phone_input;
                                      TextInputLayout phoneInput = ViewBindings.findChildViewById(view, id);
                                      if (phoneInput != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                          id = R.id.share_btn;
                                          AppCompatButton shareButton = ViewBindings.findChildViewById(view, id);
                                          if (shareButton != null) {
                                            // Reached only when all nineteen lookups are non-null;
                                            // the argument order must match the constructor's
                                            // parameter order, which differs from the order of the
                                            // lookups only in naming.
                                            return new UserCommunicationLayoutBinding((ConstraintLayout) view,
                                                appBar, cinemaButton, cinemaHeader, clearEdit, dateEdt,
                                                dateInput, emailEdt, emailInput, filmEdt, filmInput,
                                                messageEdt, messageInput, nameEdt, nameInput, options,
                                                phoneEdt, phoneInput, progressBar, shareButton);
                                          }
                                          // Every nested else path uses the same break, so adding
                                          // a required view means adding one more id assignment,
                                          // lookup, null check and break at the innermost level.
                                          break missingId;
                                        }
                                        break missingId;
                                      }
                                      break missingId;
                                    }
                                    break missingId;
                                  }
                                  break missingId;
                                }
                                break missingId;
                              }
                              break missingId;
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a raw integer.
    String missingId = view.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#user_communication_layout}
   *    XML resource.
   */
  public static UserCommunicationLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent; the caller must attach it
    // elsewhere or set its params.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    // Declared with the covariant type ConstraintLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }
}
