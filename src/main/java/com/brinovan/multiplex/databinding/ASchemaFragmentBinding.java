/*
 * Binds the a_schema_fragment layout, whose root is a RelativeLayout, to 34 typed fields: 29 plain
 * views looked up by ID, four LayoutSchemaCarLegendBinding objects built from sub-trees found by
 * ID, and rootLayout, which is the root itself. inflate and inflateInto create the tree and pass
 * it to bind, and bind can also wrap a tree created elsewhere. bind visits the IDs in a fixed
 * order and throws at the first one absent, so a returned object has every looked-up view set.
 * Instances come only from bind, through the private constructor.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.a_schema.f_shema.common.carousel.CarouselView;
import com.brinovan.multiplex.views.LegendView;
import com.brinovan.multiplex.views.ZoomableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the constructor, so one binding always refers to the
 * views of the single tree passed to bind.
 */
public final class ASchemaFragmentBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; it is the same object as the public rootLayout.
     */
    private final RelativeLayout root;

    /**
     * Bound from R.id.action_minus_scale; actionPlusScale below comes from R.id.action_plus_scale.
     */
    public final CircleImageView actionMinusScale;

    public final CircleImageView actionPlusScale;

    /**
     * Bound from R.id.add_button; minusButton comes from R.id.minus_button.
     */
    public final AppCompatImageButton addButton;

    /**
     * Bound from R.id.button_sum_layout.
     */
    public final LinearLayout buttonSumLayout;

    /**
     * buyButton and buyButtonProgress come from R.id.buy_button and R.id.buy_button_progress.
     */
    public final AppCompatButton buyButton;

    public final ProgressBar buyButtonProgress;

    /**
     * Bound from R.id.carLegend; separate from the four LayoutSchemaCarLegendBinding fields, which
     * each wrap their own sub-tree.
     */
    public final LinearLayout carLegend;

    /**
     * CarouselView is a project class; this field only holds the instance found under
     * R.id.carouselView.
     */
    public final CarouselView carouselView;

    /**
     * Bound from R.id.error_view; textError and repeatBtn come from R.id.text_error and
     * R.id.repeat_btn.
     */
    public final RelativeLayout errorView;

    /**
     * Not a view but a nested binding: bind finds the view under R.id.firstRow and passes it to
     * LayoutSchemaCarLegendBinding.bind. good, lux and superlux are built the same way from
     * R.id.good, R.id.lux and R.id.superlux.
     */
    public final LayoutSchemaCarLegendBinding firstRow;

    public final LayoutSchemaCarLegendBinding good;

    /**
     * Bound from R.id.infoLayout.
     */
    public final LinearLayout infoLayout;

    /**
     * LegendView is a project view class, found under R.id.legend.
     */
    public final LegendView legend;

    public final LayoutSchemaCarLegendBinding lux;

    public final AppCompatImageButton minusButton;

    /**
     * The three pouf fields come from R.id.pouf_img, R.id.pouf_layout and R.id.pouf_ticket_count.
     */
    public final ImageView poufImg;

    public final ConstraintLayout poufLayout;

    public final TextView poufTicketCount;

    /**
     * Bound from R.id.price; sumView comes from R.id.sum_view.
     */
    public final TextView price;

    /**
     * Bound from R.id.progressBar; txtProgress comes from R.id.txtProgress.
     */
    public final ProgressBar progressBar;

    public final AppCompatButton repeatBtn;

    /**
     * Bound from R.id.root_scroll; unlike rootLayout it is a child found by lookup, not the root.
     */
    public final NestedScrollView rootScroll;

    /**
     * Assigned the root itself in bind and never looked up, so rootLayout == getRoot() for every
     * instance.
     */
    public final RelativeLayout rootLayout;

    /**
     * Bound from R.id.schema_layout, the first ID checked after the root cast.
     */
    public final FrameLayout schemaLayout;

    public final TextView sumView;

    public final LayoutSchemaCarLegendBinding superlux;

    public final TextView textError;

    /**
     * RecyclerView from R.id.tickets; ticketsAmount is the TextView under R.id.tickets_amount.
     */
    public final RecyclerView tickets;

    public final TextView ticketsAmount;

    /**
     * transparentTouch and zoomableClickMask are FrameLayouts found under R.id.transparentTouch
     * and R.id.zoomable_click_mask.
     */
    public final FrameLayout transparentTouch;

    /**
     * Bound from R.id.tv_have_promocode.
     */
    public final TextView tvHavePromocode;

    public final TextView txtProgress;

    public final FrameLayout zoomableClickMask;

    /**
     * ZoomableImageView is a project view class, found under R.id.zoomable_view, the last ID bind
     * checks.
     */
    public final ZoomableImageView zoomableView;

    /**
     * Parameters follow field declaration order; bind passes rootLayout twice, once as root and
     * once as rootLayout.
     */
    private ASchemaFragmentBinding(RelativeLayout root, CircleImageView actionMinusScale,
            CircleImageView actionPlusScale, AppCompatImageButton addButton,
            LinearLayout buttonSumLayout, AppCompatButton buyButton, ProgressBar buyButtonProgress,
            LinearLayout carLegend, CarouselView carouselView, RelativeLayout errorView,
            LayoutSchemaCarLegendBinding firstRow, LayoutSchemaCarLegendBinding good,
            LinearLayout infoLayout, LegendView legend, LayoutSchemaCarLegendBinding lux,
            AppCompatImageButton minusButton, ImageView poufImg, ConstraintLayout poufLayout,
            TextView poufTicketCount, TextView price, ProgressBar progressBar, AppCompatButton repeatBtn,
            NestedScrollView rootScroll, RelativeLayout rootLayout, FrameLayout schemaLayout,
            TextView sumView, LayoutSchemaCarLegendBinding superlux, TextView textError,
            RecyclerView tickets, TextView ticketsAmount, FrameLayout transparentTouch,
            TextView tvHavePromocode, TextView txtProgress, FrameLayout zoomableClickMask,
            ZoomableImageView zoomableView) {
        this.root = root;
        this.actionMinusScale = actionMinusScale;
        this.actionPlusScale = actionPlusScale;
        this.addButton = addButton;
        this.buttonSumLayout = buttonSumLayout;
        this.buyButton = buyButton;
        this.buyButtonProgress = buyButtonProgress;
        this.carLegend = carLegend;
        this.carouselView = carouselView;
        this.errorView = errorView;
        this.firstRow = firstRow;
        this.good = good;
        this.infoLayout = infoLayout;
        this.legend = legend;
        this.lux = lux;
        this.minusButton = minusButton;
        this.poufImg = poufImg;
        this.poufLayout = poufLayout;
        this.poufTicketCount = poufTicketCount;
        this.price = price;
        this.progressBar = progressBar;
        this.repeatBtn = repeatBtn;
        this.rootScroll = rootScroll;
        this.rootLayout = rootLayout;
        this.schemaLayout = schemaLayout;
        this.sumView = sumView;
        this.superlux = superlux;
        this.textError = textError;
        this.tickets = tickets;
        this.ticketsAmount = ticketsAmount;
        this.transparentTouch = transparentTouch;
        this.tvHavePromocode = tvHavePromocode;
        this.txtProgress = txtProgress;
        this.zoomableClickMask = zoomableClickMask;
        this.zoomableView = zoomableView;
    }

    /**
     * Typed as RelativeLayout rather than View, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * inflate gets the container as parent but attachToRoot false, so the returned view is the
     * layout's RelativeLayout root, which bind expects; with true it would return the container
     * instead. addView then attaches the root when asked, which needs a non-null container.
     */
    public static ASchemaFragmentBinding inflateInto(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        final View root = inflater.inflate(R.layout.a_schema_fragment, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns the generic result of ViewBindings.findChildViewById to a typed local,
     * so a view of the wrong class under an ID raises ClassCastException there, while an absent
     * one yields null and the NullPointerException below. Order follows the field names: if both
     * buy_button and tickets are missing, the message names buy_button, since it is checked first.
     */
    public static ASchemaFragmentBinding bind(View root) {
        CircleImageView actionMinusScale;
        CircleImageView actionPlusScale;
        AppCompatImageButton addButton;
        LinearLayout buttonSumLayout;
        AppCompatButton buyButton;
        ProgressBar buyButtonProgress;
        LinearLayout carLegend;
        CarouselView carouselView;
        RelativeLayout errorView;
        View firstRowView;
        LayoutSchemaCarLegendBinding firstRow;
        View goodView;
        LayoutSchemaCarLegendBinding good;
        LinearLayout infoLayout;
        LegendView legend;
        View luxView;
        LayoutSchemaCarLegendBinding lux;
        AppCompatImageButton minusButton;
        ImageView poufImg;
        ConstraintLayout poufLayout;
        TextView poufTicketCount;
        TextView price;
        ProgressBar progressBar;
        AppCompatButton repeatBtn;
        NestedScrollView rootScroll;
        RelativeLayout rootLayout;
        FrameLayout schemaLayout;
        TextView sumView;
        View superluxView;
        LayoutSchemaCarLegendBinding superlux;
        TextView textError;
        RecyclerView tickets;
        TextView ticketsAmount;
        FrameLayout transparentTouch;
        TextView tvHavePromocode;
        TextView txtProgress;
        FrameLayout zoomableClickMask;
        ZoomableImageView zoomableView;
        // id is reassigned before each lookup so the message always names the ID that just failed,
        // resolved to its full resource name through getResourceName.
        int id = R.id.action_minus_scale;
        actionMinusScale = ViewBindings.findChildViewById(root, id);
        // A null here stops binding; IDs later in the order are never looked up.
        if (actionMinusScale == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.action_plus_scale;
        actionPlusScale = ViewBindings.findChildViewById(root, id);
        if (actionPlusScale == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.add_button;
        addButton = ViewBindings.findChildViewById(root, id);
        if (addButton == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.button_sum_layout;
        buttonSumLayout = ViewBindings.findChildViewById(root, id);
        if (buttonSumLayout == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.buy_button;
        buyButton = ViewBindings.findChildViewById(root, id);
        if (buyButton == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.buy_button_progress;
        buyButtonProgress = ViewBindings.findChildViewById(root, id);
        if (buyButtonProgress == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.carLegend;
        carLegend = ViewBindings.findChildViewById(root, id);
        if (carLegend == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.carouselView;
        carouselView = ViewBindings.findChildViewById(root, id);
        if (carouselView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.error_view;
        errorView = ViewBindings.findChildViewById(root, id);
        if (errorView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // Fetched as a plain View: only its presence is checked here, and anything the nested bind
        // then throws propagates out of this bind unchanged.
        id = R.id.firstRow;
        firstRowView = ViewBindings.findChildViewById(root, id);
        if (firstRowView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // The nested bind receives only the firstRow sub-tree as its root, not the whole layout.
        firstRow = LayoutSchemaCarLegendBinding.bind(firstRowView);
        id = R.id.good;
        goodView = ViewBindings.findChildViewById(root, id);
        if (goodView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // Same pattern as firstRow; a failure here discards the already wrapped firstRow along
        // with the exception.
        good = LayoutSchemaCarLegendBinding.bind(goodView);
        id = R.id.infoLayout;
        infoLayout = ViewBindings.findChildViewById(root, id);
        if (infoLayout == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.legend;
        legend = ViewBindings.findChildViewById(root, id);
        if (legend == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.lux;
        luxView = ViewBindings.findChildViewById(root, id);
        if (luxView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // Nested binding for lux, built like firstRow.
        lux = LayoutSchemaCarLegendBinding.bind(luxView);
        id = R.id.minus_button;
        minusButton = ViewBindings.findChildViewById(root, id);
        if (minusButton == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.pouf_img;
        poufImg = ViewBindings.findChildViewById(root, id);
        if (poufImg == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.pouf_layout;
        poufLayout = ViewBindings.findChildViewById(root, id);
        if (poufLayout == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.pouf_ticket_count;
        poufTicketCount = ViewBindings.findChildViewById(root, id);
        if (poufTicketCount == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.price;
        price = ViewBindings.findChildViewById(root, id);
        if (price == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.progressBar;
        progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.repeat_btn;
        repeatBtn = ViewBindings.findChildViewById(root, id);
        if (repeatBtn == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.root_scroll;
        rootScroll = ViewBindings.findChildViewById(root, id);
        if (rootScroll == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // The root is cast to RelativeLayout here, between the root_scroll and schema_layout
        // checks, so a root of another type throws ClassCastException only after the first 22 IDs
        // were found.
        rootLayout = (RelativeLayout) root;
        id = R.id.schema_layout;
        schemaLayout = ViewBindings.findChildViewById(root, id);
        if (schemaLayout == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.sum_view;
        sumView = ViewBindings.findChildViewById(root, id);
        if (sumView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.superlux;
        superluxView = ViewBindings.findChildViewById(root, id);
        if (superluxView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // Last of the four nested bindings.
        superlux = LayoutSchemaCarLegendBinding.bind(superluxView);
        id = R.id.text_error;
        textError = ViewBindings.findChildViewById(root, id);
        if (textError == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.tickets;
        tickets = ViewBindings.findChildViewById(root, id);
        if (tickets == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.tickets_amount;
        ticketsAmount = ViewBindings.findChildViewById(root, id);
        if (ticketsAmount == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.transparentTouch;
        transparentTouch = ViewBindings.findChildViewById(root, id);
        if (transparentTouch == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.tv_have_promocode;
        tvHavePromocode = ViewBindings.findChildViewById(root, id);
        if (tvHavePromocode == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.txtProgress;
        txtProgress = ViewBindings.findChildViewById(root, id);
        if (txtProgress == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.zoomable_click_mask;
        zoomableClickMask = ViewBindings.findChildViewById(root, id);
        if (zoomableClickMask == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.zoomable_view;
        zoomableView = ViewBindings.findChildViewById(root, id);
        if (zoomableView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // rootLayout fills both the root slot and the rootLayout slot.
        return new ASchemaFragmentBinding(rootLayout, actionMinusScale, actionPlusScale, addButton,
            buttonSumLayout, buyButton, buyButtonProgress, carLegend, carouselView, errorView,
            firstRow, good, infoLayout, legend, lux, minusButton, poufImg, poufLayout, poufTicketCount,
            price, progressBar, repeatBtn, rootScroll, rootLayout, schemaLayout, sumView, superlux,
            textError, tickets, ticketsAmount, transparentTouch, tvHavePromocode, txtProgress,
            zoomableClickMask, zoomableView);
    }

    /**
     * Shorthand for a detached tree: null container and attachToContainer false; the caller
     * attaches getRoot().
     */
    public static ASchemaFragmentBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }
}
