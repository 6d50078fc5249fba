/*
 * Binds the parent_item_view_layout: a LinearLayout root with text views for birthday, name and
 * status, a profile image, and a remove control held as a TextView. inflate creates the layout and
 * hands its root to bind. bind finds the five children below the root and returns a holder of
 * final fields. The root is stored twice, as root and as rootLayout. Any missing child stops bind
 * with a NullPointerException naming its id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParentItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as root; bind casts rootView once and passes it for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView parentBirthday;

  @NonNull
  public final TextView parentName;

  @NonNull
  public final TextView parentStatus;

  @NonNull
  public final ImageView profileImg;

  /**
   * Typed as TextView, so the layout's view under this id must be a TextView or subclass. Button
   * qualifies, since it extends TextView.
   */
  @NonNull
  public final TextView removeBtn;

  private ParentItemViewLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull TextView parentBirthday,
      @NonNull TextView parentName, @NonNull TextView parentStatus, @NonNull ImageView profileImg,
      @NonNull TextView removeBtn) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.parentBirthday = parentBirthday;
    this.parentName = parentName;
    this.parentStatus = parentStatus;
    this.profileImg = profileImg;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParentItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.parent_item_view_layout, parent, false);
    // Attaching needs a non-null parent; a null one throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before a missing child can be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.parent_birthday;
      TextView parentBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentBirthday == null) {
        break missingId;
      }
      id = R.id.parent_name;
      TextView parentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }
      id = R.id.parent_status;
      TextView parentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentStatus == null) {
        break missingId;
      }
      id = R.id.profile_img;
      ImageView profileImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }
      id = R.id.remove_btn;
      // The cast accepts any TextView subclass, so a Button here also binds.
      TextView removeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }
      // By this point all five lookups have returned non-null views.
      return new ParentItemViewLayoutBinding((LinearLayout) rootView, rootLayout, parentBirthday,
          parentName, parentStatus, profileImg, removeBtn);
    }
    // With profile_img absent, for example, the message names
    // "com.brinovan.multiplex:id/profile_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParentItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
