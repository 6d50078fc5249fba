/*
 * Binds the a_user_info layout to twenty-one typed fields plus its RelativeLayout root. The fields
 * cover three AppCompatEditText inputs with their TextInputLayout wrappers and a fourth wrapper, a
 * masked phone input, two radio buttons and four underlined text views. They also cover a
 * LinearLayout container, two buttons, an app bar with toolbar, and a sliding-up panel with a
 * separate body view. inflate builds the tree, optionally attaches it, then hands it to bind. bind
 * resolves every ID in a fixed order and builds the holder only if all are present; otherwise it
 * throws naming the first missing ID. Some fields are bound to IDs that do not match their names,
 * so use bind as the map between layout and field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.SlidePanelBodyView;
import com.brinovan.multiplex.views.TextViewWithUnderLine;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class AUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addParent;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * One of four fields typed as the app's TextViewWithUnderLine; the layout must declare that
   * class, or a subclass, at each of these IDs for the casts in bind to succeed.
   */
  @NonNull
  public final TextViewWithUnderLine dateTw;

  @NonNull
  public final AppCompatEditText emailEdt;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextViewWithUnderLine employmentTypeTw;

  /**
   * famale and male are looked up independently; bind does not check that they sit in the same
   * group or that either is checked.
   */
  @NonNull
  public final RadioButton famale;

  /**
   * Bound to the family_members_container ID, so a search of the layout for a family_members ID
   * finds nothing.
   */
  @NonNull
  public final LinearLayout familyMembers;

  @NonNull
  public final TextViewWithUnderLine familyStatusTw;

  @NonNull
  public final TextViewWithUnderLine favoriteCinemaTw;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final AppCompatEditText nameEdt;

  @NonNull
  public final TextInputLayout nameInput;

  /**
   * Typed as MaskedEditText from the br.com.sapereaude library; a plain EditText at phone_edt
   * would make the cast in bind throw ClassCastException.
   */
  @NonNull
  public final MaskedEditText phoneEdt;

  /**
   * Bound to save_btn, not to an ID named save.
   */
  @NonNull
  public final AppCompatButton save;

  /**
   * Found by its own ID in the whole tree, not through slidingLayout, so bind does not check that
   * it lies inside the sliding panel.
   */
  @NonNull
  public final SlidePanelBodyView slidePanelBodyView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final AppCompatEditText surnameEdt;

  @NonNull
  public final TextInputLayout surnameInput;

  /**
   * The fourth TextInputLayout; it is bound to ti_phone, and bind does not check that it wraps
   * phoneEdt.
   */
  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances only come from bind; the parameter order matches the field order and
   * the constructor call at the end of bind, and changing one means changing the other.
   */
  private AUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addParent,
      @NonNull AppBarLayout appBarLayout, @NonNull TextViewWithUnderLine dateTw,
      @NonNull AppCompatEditText emailEdt, @NonNull TextInputLayout emailInput,
      @NonNull TextViewWithUnderLine employmentTypeTw, @NonNull RadioButton famale,
      @NonNull LinearLayout familyMembers, @NonNull TextViewWithUnderLine familyStatusTw,
      @NonNull TextViewWithUnderLine favoriteCinemaTw, @NonNull RadioButton male,
      @NonNull AppCompatEditText nameEdt, @NonNull TextInputLayout nameInput,
      @NonNull MaskedEditText phoneEdt, @NonNull AppCompatButton save,
      @NonNull SlidePanelBodyView slidePanelBodyView, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull AppCompatEditText surnameEdt, @NonNull TextInputLayout surnameInput,
      @NonNull TextInputLayout tiPhone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addParent = addParent;
    this.appBarLayout = appBarLayout;
    this.dateTw = dateTw;
    this.emailEdt = emailEdt;
    this.emailInput = emailInput;
    this.employmentTypeTw = employmentTypeTw;
    this.famale = famale;
    this.familyMembers = familyMembers;
    this.familyStatusTw = familyStatusTw;
    this.favoriteCinemaTw = favoriteCinemaTw;
    this.male = male;
    this.nameEdt = nameEdt;
    this.nameInput = nameInput;
    this.phoneEdt = phoneEdt;
    this.save = save;
    this.slidePanelBodyView = slidePanelBodyView;
    this.slidingLayout = slidingLayout;
    this.surnameEdt = surnameEdt;
    this.surnameInput = surnameInput;
    this.tiPhone = tiPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted when attachToParent is false; a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.a_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twenty-one lookups below each overwrite id before testing. On the first null, the break
    // leaves id pointing at the missing view and skips the rest. For example, if date_tw is
    // absent, add_parent and appBarLayout are found, the third lookup returns null, and the error
    // names date_tw even if later IDs are missing too.
    missingId: {
      id = R.id.add_parent;
      AppCompatButton addParent = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addParent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.date_tw;
      TextViewWithUnderLine dateTw = (TextViewWithUnderLine) ViewBindings.findChildViewById(rootView, id);
      if (dateTw == null) {
        break missingId;
      }

      id = R.id.email_edt;
      AppCompatEditText emailEdt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.employment_type_tw;
      TextViewWithUnderLine employmentTypeTw = (TextViewWithUnderLine) ViewBindings.findChildViewById(rootView, id);
      if (employmentTypeTw == null) {
        break missingId;
      }

      id = R.id.famale;
      RadioButton famale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (famale == null) {
        break missingId;
      }

      // The ID here differs from the field name familyMembers.
      id = R.id.family_members_container;
      LinearLayout familyMembers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyMembers == null) {
        break missingId;
      }

      id = R.id.family_status_tw;
      TextViewWithUnderLine familyStatusTw = (TextViewWithUnderLine) ViewBindings.findChildViewById(rootView, id);
      if (familyStatusTw == null) {
        break missingId;
      }

      id = R.id.favorite_cinema_tw;
      TextViewWithUnderLine favoriteCinemaTw = (TextViewWithUnderLine) ViewBindings.findChildViewById(rootView, id);
      if (favoriteCinemaTw == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.name_edt;
      AppCompatEditText nameEdt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      MaskedEditText phoneEdt = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      // save_btn supplies the save field.
      id = R.id.save_btn;
      AppCompatButton save = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.slide_panel_body_view;
      SlidePanelBodyView slidePanelBodyView = (SlidePanelBodyView) ViewBindings.findChildViewById(rootView, id);
      if (slidePanelBodyView == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The cast expects the com.sothree SlidingUpPanelLayout class itself or a subclass at
      // sliding_layout.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.surname_edt;
      AppCompatEditText surnameEdt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (surnameEdt == null) {
        break missingId;
      }

      id = R.id.surname_input;
      TextInputLayout surnameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.ti_phone;
      TextInputLayout tiPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new AUserInfoBinding((RelativeLayout) rootView, addParent, appBarLayout, dateTw,
          emailEdt, emailInput, employmentTypeTw, famale, familyMembers, familyStatusTw,
          favoriteCinemaTw, male, nameEdt, nameInput, phoneEdt, save, slidePanelBodyView,
          slidingLayout, surnameEdt, surnameInput, tiPhone, toolbar);
    }
    // getResourceName gives the full name, such as com.brinovan.multiplex:id/save_btn, so the
    // message points straight at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
