/*
 * Gives typed access to the views of the i_order_view layout, rooted in a ConstraintLayout.
 * inflate builds the tree and hands it to bind, which looks up twenty required children by id in a
 * fixed order and returns a binding holding them all with the root. The first id not found ends
 * the search with a NullPointerException naming it. Later lookups never run and no partial binding
 * is returned.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IOrderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView barInfoContainer;

  /**
   * barItemCount and tvBarItemsCount come from separate ids, bar_item_count and tvBarItemsCount,
   * so both views must exist in the layout.
   */
  @NonNull
  public final TextView barItemCount;

  /**
   * Typed as AppCompatButton, as is btnReturnTicket; the lookup casts to this type, so a view of
   * another class with the same id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnAddFoodOrder;

  @NonNull
  public final AppCompatButton btnReturnTicket;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final GridLayout infoContainer;

  @NonNull
  public final ConstraintLayout orderContainer;

  @NonNull
  public final TextView orderFilmFormat;

  @NonNull
  public final TextView orderFilmName;

  /**
   * AppCompatImageView rather than ImageView; the declared type is what the lookup casts to.
   */
  @NonNull
  public final AppCompatImageView orderFilmPoster;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final LinearLayout orderNumberContainer;

  @NonNull
  public final TextView orderStatus;

  /**
   * Its id, poster_container, is the same R.id constant IDiscountFilmBinding uses; lookups are
   * scoped to each root, so the two do not clash.
   */
  @NonNull
  public final CardView posterContainer;

  @NonNull
  public final FrameLayout shadowContainer;

  @NonNull
  public final TextView tvBarItemsCount;

  @NonNull
  public final TextView tvBarLb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHall;

  @NonNull
  public final TextView tvTime;

  /**
   * All twenty-one arguments are non-null, since bind calls this only after every check.
   */
  private IOrderViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView barInfoContainer,
      @NonNull TextView barItemCount, @NonNull AppCompatButton btnAddFoodOrder,
      @NonNull AppCompatButton btnReturnTicket, @NonNull LinearLayout detailContainer,
      @NonNull GridLayout infoContainer, @NonNull ConstraintLayout orderContainer,
      @NonNull TextView orderFilmFormat, @NonNull TextView orderFilmName,
      @NonNull AppCompatImageView orderFilmPoster, @NonNull TextView orderNumber,
      @NonNull LinearLayout orderNumberContainer, @NonNull TextView orderStatus,
      @NonNull CardView posterContainer, @NonNull FrameLayout shadowContainer,
      @NonNull TextView tvBarItemsCount, @NonNull TextView tvBarLb, @NonNull TextView tvDate,
      @NonNull TextView tvHall, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barInfoContainer = barInfoContainer;
    this.barItemCount = barItemCount;
    this.btnAddFoodOrder = btnAddFoodOrder;
    this.btnReturnTicket = btnReturnTicket;
    this.detailContainer = detailContainer;
    this.infoContainer = infoContainer;
    this.orderContainer = orderContainer;
    this.orderFilmFormat = orderFilmFormat;
    this.orderFilmName = orderFilmName;
    this.orderFilmPoster = orderFilmPoster;
    this.orderNumber = orderNumber;
    this.orderNumberContainer = orderNumberContainer;
    this.orderStatus = orderStatus;
    this.posterContainer = posterContainer;
    this.shadowContainer = shadowContainer;
    this.tvBarItemsCount = tvBarItemsCount;
    this.tvBarLb = tvBarLb;
    this.tvDate = tvDate;
    this.tvHall = tvHall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container-supplied layout
   * parameters.
   */
  @NonNull
  public static IOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation and addView attaches afterwards, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static IOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IOrderViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw after the block can name it.
    int id;
    missingId: {
      // Lookups follow field order; with both order_number and tvHall missing, only order_number
      // is reported.
      id = R.id.barInfoContainer;
      CardView barInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (barInfoContainer == null) {
        break missingId;
      }

      id = R.id.bar_item_count;
      TextView barItemCount = ViewBindings.findChildViewById(rootView, id);
      if (barItemCount == null) {
        break missingId;
      }

      id = R.id.btnAddFoodOrder;
      AppCompatButton btnAddFoodOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFoodOrder == null) {
        break missingId;
      }

      id = R.id.btnReturnTicket;
      AppCompatButton btnReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnTicket == null) {
        break missingId;
      }

      // detail_container is declared a LinearLayout and info_container a GridLayout; a change to
      // either view's class in the layout must be matched in these declarations and fields.
      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      GridLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // order_container is a child lookup, distinct from the root, even though both are
      // ConstraintLayouts.
      id = R.id.order_container;
      ConstraintLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_film_format;
      TextView orderFilmFormat = ViewBindings.findChildViewById(rootView, id);
      if (orderFilmFormat == null) {
        break missingId;
      }

      id = R.id.order_film_name;
      TextView orderFilmName = ViewBindings.findChildViewById(rootView, id);
      if (orderFilmName == null) {
        break missingId;
      }

      id = R.id.order_film_poster;
      AppCompatImageView orderFilmPoster = ViewBindings.findChildViewById(rootView, id);
      if (orderFilmPoster == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_container;
      LinearLayout orderNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberContainer == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.poster_container;
      CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      // shadow_container is required like the rest; without it in the layout every call to bind
      // throws.
      id = R.id.shadow_container;
      FrameLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.tvBarItemsCount;
      TextView tvBarItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBarItemsCount == null) {
        break missingId;
      }

      id = R.id.tvBarLb;
      TextView tvBarLb = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLb == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHall;
      TextView tvHall = ViewBindings.findChildViewById(rootView, id);
      if (tvHall == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty ids resolved.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, so a root of another type fails with
      // ClassCastException after every child was found.
      return new IOrderViewBinding((ConstraintLayout) rootView, barInfoContainer, barItemCount,
          btnAddFoodOrder, btnReturnTicket, detailContainer, infoContainer, orderContainer,
          orderFilmFormat, orderFilmName, orderFilmPoster, orderNumber, orderNumberContainer,
          orderStatus, posterContainer, shadowContainer, tvBarItemsCount, tvBarLb, tvDate, tvHall,
          tvTime);
    }
    // For a missing tvTime this gives a name like package:id/tvTime, appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
