/*
 * Gives typed access to the views of the f_drawer_menu layout, whose root is a NestedScrollView,
 * so callers don't repeat findViewById calls. Instances come from inflate, which builds the view
 * tree and passes it to bind, or from bind on a tree that already exists. bind looks up each child
 * by id in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.CinemaBadgeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FDrawerMenuBinding implements ViewBinding {
  /**
   * Same object as scrollView, because the scroll view is the layout's root and not a child of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CinemaBadgeView cinemaBadgeView;

  @NonNull
  public final AppCompatImageView imvLogo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout welcomeUnit;

  private FDrawerMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull CinemaBadgeView cinemaBadgeView, @NonNull AppCompatImageView imvLogo,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView rvMenuList,
      @NonNull TextView tvHello, @NonNull TextView tvUserName, @NonNull LinearLayout welcomeUnit) {
    this.rootView = rootView;
    this.cinemaBadgeView = cinemaBadgeView;
    this.imvLogo = imvLogo;
    this.scrollView = scrollView;
    this.rvMenuList = rvMenuList;
    this.tvHello = tvHello;
    this.tvUserName = tvUserName;
    this.welcomeUnit = welcomeUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params without adding the
    // view; attaching happens in the next step.
    View root = inflater.inflate(R.layout.f_drawer_menu, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDrawerMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each successful path returns from inside this block; any null lookup breaks out with id
    // still holding the id of the view that was missing.
    missingId: {
      id = R.id.cinemaBadgeView;
      CinemaBadgeView cinemaBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (cinemaBadgeView == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      AppCompatImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      // The scroll view is the root itself, and findChildViewById searches only the root's
      // descendants, so the root is cast here rather than looked up; a root of another type throws
      // ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rvMenuList;
      RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.welcome_unit;
      LinearLayout welcomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUnit == null) {
        break missingId;
      }

      return new FDrawerMenuBinding((NestedScrollView) rootView, cinemaBadgeView, imvLogo,
          scrollView, rvMenuList, tvHello, tvUserName, welcomeUnit);
    }
    // Converts the numeric id into its resource name for the message, e.g. a missing rvMenuList
    // gives a name of the form package:id/rvMenuList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
