package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinovan.multiplex.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Class for {@link R.layout#tickets_fragment} bindings.
 */
public final class TicketsFragmentBinding implements ViewBinding {

  /**
   * Binding for the tickets fragment layout. Its root must be a RelativeLayout, and it holds a
   * dots indicator next to the pager.
   */
  private final RelativeLayout rootView;

  public final WormDotsIndicator dotsIndicator;

  public final ViewPager ticketsPager;

  private TicketsFragmentBinding(RelativeLayout rootView, WormDotsIndicator dotsIndicator,
      ViewPager ticketsPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ticketsPager = ticketsPager;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy
   *    (if {@code attachToParent} is true), or else simply an object that provides a set
   *    of layout params values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    {@code parent} argument
   * @return New view hierarchy built from {@code layout#tickets_fragment} XML resource.
   */
  public static TicketsFragmentBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root. parent only
    // provides layout params unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views from an existing layout hierarchy to a new {@link TicketsFragmentBinding}
   * hierarchy instance.
   *
   * @param view Root view of an existing layout hierarchy.
   * @return New instance of {@link TicketsFragmentBinding} that points to supplied
   *    {@code view}.
   */
  public static TicketsFragmentBinding bind(View view) {
    int id;
    // Lookups run in the order dots, then tickets_view_pager. Breaking out with id still set makes
    // the exception name the first one absent.
    missingId:
    {
      id = R.id.dots;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, id);
      if (dotsIndicator != null) {
        id = R.id.tickets_view_pager;
        ViewPager ticketsPager = ViewBindings.findChildViewById(view, id);
        if (ticketsPager != null) {
          // The view is cast to RelativeLayout only after both children are found. A wrong root
          // type surfaces as ClassCastException.
          return new TicketsFragmentBinding((RelativeLayout) view, dotsIndicator, ticketsPager);
        }
        break missingId;
      }
    }
    // getResourceName throws Resources.NotFoundException for an id not present in these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy without a parent.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return New view hierarchy built from {@code layout#tickets_fragment} XML resource.
   */
  public static TicketsFragmentBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored.
    return inflateWithParent(inflater, null, false);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
