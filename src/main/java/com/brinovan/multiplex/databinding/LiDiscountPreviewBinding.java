/*
 * Binds a CardView-rooted preview card with an AppCompatImageView icon and subtitle and title
 * TextViews. bind resolves imv_discount, tv_discount_subtitle and tv_discount_title in that order.
 * It constructs the holder only if all three exist; otherwise it throws NullPointerException
 * naming the first missing id, so a returned binding never has a null field.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiDiscountPreviewBinding implements ViewBinding {
  /**
   * The root is typed as CardView, so getRoot() returns the card without any cast at call sites.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private LiDiscountPreviewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDiscountPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDiscountPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.li_discount_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDiscountPreviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.imv_discount;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If both the subtitle and the title are missing, only tv_discount_subtitle is reported,
      // since the search stops at this first failure.
      id = R.id.tv_discount_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root raises ClassCastException
      // after the child lookups succeed.
      return new LiDiscountPreviewBinding((CardView) rootView, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
