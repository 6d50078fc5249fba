/*
 * Static injection setters that fill an OrdersFragment with its presenter, poster loader,
 * preferences, booking draft and StatusReturnViewModel factory. Each writes one field, so their
 * order does not matter. Some field names differ from their types: the BookingDraft goes into
 * bufferManager and the factory into vmFactory.
 */
package orderslist;

import app.booking.BookingDraft;
import app.orders2.OrdersView;
import app.ui.AppPreferences;
import app.ui.PosterLoader;
import com.brinovan.multiplex.a_orders.OrdersFragment;
import returnstatus.StatusReturnViewModel;

/** Sets the injected fields of {@link OrdersFragment}. */
public final class OrdersInjector {

    public static void injectPresenter(OrdersFragment instance, OrdersView presenter) {
        instance.presenter = presenter;
    }

    public static void injectPosterLoader(OrdersFragment instance, PosterLoader posterUtil) {
        instance.posterUtil = posterUtil;
    }

    public static void injectAppPreferences(OrdersFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectBookingDraft(OrdersFragment instance, BookingDraft bufferManager) {
        instance.bufferManager = bufferManager;
    }

    public static void injectViewModelFactory(OrdersFragment instance, StatusReturnViewModel.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
