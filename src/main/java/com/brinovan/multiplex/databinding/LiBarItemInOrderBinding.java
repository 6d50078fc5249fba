/*
 * Binds a row layout rooted in a LinearLayout with three TextViews for count, price and title.
 * inflate creates the layout and bind resolves tvCount, tvPrice and tvTitle in turn. The holder is
 * built through the private constructor only once all three are found; otherwise a
 * NullPointerException names the missing id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiBarItemInOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names drop the tv prefix of their ids: count is tvCount, price is tvPrice and title
   * is tvTitle.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private LiBarItemInOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBarItemInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBarItemInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params without attaching, and attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.li_bar_item_in_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBarItemInOrderBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      // Order matters only for the error: if tvCount and tvTitle are both missing, the exception
      // names tvCount.
      id = R.id.tvCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other roots raise ClassCastException after all
      // lookups pass.
      return new LiBarItemInOrderBinding((LinearLayout) rootView, count, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
