/*
 * Binds the li_write_comment layout, a LinearLayout root holding two AppCompatButtons found by id.
 * inflate creates the tree and delegates to bind. bind checks both buttons and then builds the
 * instance through the private constructor.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiWriteCommentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnLoadMore;

  public final AppCompatButton btnWriteComment;

  private LiWriteCommentBinding(LinearLayout rootView,
      AppCompatButton btnLoadMore, AppCompatButton btnWriteComment) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.btnWriteComment = btnWriteComment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument form.
   */
  public static LiWriteCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiWriteCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiWriteCommentBinding bind(View rootView) {
    int id;
    missingId: {
      // btnLoadMore is looked up first, so when both buttons are missing the error names
      // btnLoadMore.
      id = R.id.btnLoadMore;
      AppCompatButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.btnWriteComment;
      AppCompatButton btnWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteComment == null) {
        break missingId;
      }

      // Both buttons were found; a root that is not a LinearLayout throws ClassCastException here.
      return new LiWriteCommentBinding((LinearLayout) rootView, btnLoadMore, btnWriteComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message is the resource name of
    // the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
