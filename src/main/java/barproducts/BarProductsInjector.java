/*
 * Static setters that write a presenter and a booking draft straight into the bar products
 * fragment's fields, overwriting whatever the fields held.
 */
package barproducts;

import app.booking.BookingDraft;
import app.ralvitra.BarPresenter;
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.f_bar.BarProductsFragment;

/** Sets the injected fields of {@link BarProductsFragment}. */
public final class BarProductsInjector {

    public static void injectPresenter(BarProductsFragment instance, BarPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectBookingDraft(BarProductsFragment instance, BookingDraft bufferManager) {
        instance.bufferManager = bufferManager;
    }
}
