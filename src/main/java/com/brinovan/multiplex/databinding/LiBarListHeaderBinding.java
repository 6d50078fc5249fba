/*
 * Binds a layout whose root is itself a single TextView. There are no children to look up, so bind
 * never consults resource ids and cannot fail on a missing view; it can only fail on a null root
 * or a root that is not a TextView.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;

public final class LiBarListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LiBarListHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBarListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBarListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_bar_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBarListHeaderBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root throw NullPointerException with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCatalogHeader = (TextView) rootView;

    // rootView and text end up as the same TextView object, so changing the text through either
    // field changes that one view.
    return new LiBarListHeaderBinding((TextView) rootView, tvCatalogHeader);
  }
}
