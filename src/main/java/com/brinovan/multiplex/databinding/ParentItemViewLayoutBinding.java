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

import h1.a_2;
import h1.b_2;

public final class ParentItemViewLayoutBinding implements a_2 {
  @NonNull
  private final LinearLayout root;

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
    View root = inflater.inflate(R.layout.parent_item_view_layout, parent, false);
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
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.LayoutIds.parent_birthday;
      TextView parentBirthday = (TextView) b_2.a(rootView, id);
      if (parentBirthday == null) {
        break missingId;
      }
      id = R.LayoutIds.parent_name;
      TextView parentName = (TextView) b_2.a(rootView, id);
      if (parentName == null) {
        break missingId;
      }
      id = R.LayoutIds.parent_status;
      TextView parentStatus = (TextView) b_2.a(rootView, id);
      if (parentStatus == null) {
        break missingId;
      }
      id = R.LayoutIds.profile_img;
      ImageView profileImg = (ImageView) b_2.a(rootView, id);
      if (profileImg == null) {
        break missingId;
      }
      id = R.LayoutIds.remove_btn;
      TextView removeBtn = (TextView) b_2.a(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }
      return new ParentItemViewLayoutBinding((LinearLayout) rootView, rootLayout, parentBirthday,
          parentName, parentStatus, profileImg, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParentItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
