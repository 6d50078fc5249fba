/*
 * Binds the bar menu layout under a ConstraintLayout root: two RecyclerViews, a
 * SwipeRefreshLayout, a payment button, two text views, a divider view and two containers. The
 * inflate overloads produce the view tree, and bind turns it into this object by finding nine
 * children by id in a fixed order. If any child is missing, bind throws a NullPointerException
 * naming the first missing id, so a returned binding has every field set.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;

public final class FBarMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlsContainer;

  /**
   * Typed as plain View, so a view of any class carrying the delimiter id satisfies the lookup.
   */
  @NonNull
  public final View delimiter;

  /**
   * Found by move_to_payment_btn.
   */
  @NonNull
  public final AppCompatButton moveToPaymentButton;

  /**
   * Found by rvBarMenu; orderRecycler is found by rvBarOrder.
   */
  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final ConstraintLayout sumInfoContainer;

  /**
   * Found by swrBarMenu.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Found by tvMoveTo; orderPriceText is found by tvOrderPrice.
   */
  @NonNull
  public final TextView moveToText;

  @NonNull
  public final TextView orderPriceText;

  private FBarMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsContainer, @NonNull View delimiter,
      @NonNull AppCompatButton moveToPaymentButton, @NonNull RecyclerView menuRecycler,
      @NonNull RecyclerView orderRecycler, @NonNull ConstraintLayout sumInfoContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView moveToText,
      @NonNull TextView orderPriceText) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.delimiter = delimiter;
    this.moveToPaymentButton = moveToPaymentButton;
    this.menuRecycler = menuRecycler;
    this.orderRecycler = orderRecycler;
    this.sumInfoContainer = sumInfoContainer;
    this.swipeRefresh = swipeRefresh;
    this.moveToText = moveToText;
    this.orderPriceText = orderPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; when attachToParent is true,
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.f_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBarMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks: controlsContainer, delimiter, move_to_payment_btn, rvBarMenu, rvBarOrder,
      // sumInfoContainer, swrBarMenu, tvMoveTo, tvOrderPrice; only the first gap is reported.
      id = R.id.controlsContainer;
      // Here controlsContainer must be a ConstraintLayout, while the products binding reads the
      // same id as a CardView; the lookup result is cast to the declared type, so a view of
      // another class throws ClassCastException.
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, R.id.controlsContainer);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, R.id.delimiter);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.move_to_payment_btn;
      AppCompatButton moveToPaymentButton = ViewBindings.findChildViewById(rootView, R.id.move_to_payment_btn);
      if (moveToPaymentButton == null) {
        break missingId;
      }

      id = R.id.rvBarMenu;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, R.id.rvBarMenu);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.rvBarOrder;
      RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, R.id.rvBarOrder);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.sumInfoContainer;
      ConstraintLayout sumInfoContainer = ViewBindings.findChildViewById(rootView, R.id.sumInfoContainer);
      if (sumInfoContainer == null) {
        break missingId;
      }

      id = R.id.swrBarMenu;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swrBarMenu);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvMoveTo;
      TextView moveToText = ViewBindings.findChildViewById(rootView, R.id.tvMoveTo);
      if (moveToText == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView orderPriceText = ViewBindings.findChildViewById(rootView, R.id.tvOrderPrice);
      if (orderPriceText == null) {
        break missingId;
      }

      // The root is cast last, after all nine lookups succeed.
      return new FBarMenuBinding((ConstraintLayout) rootView, controlsContainer, delimiter,
          moveToPaymentButton, menuRecycler, orderRecycler, sumInfoContainer, swipeRefresh,
          moveToText, orderPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
