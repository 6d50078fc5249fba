/*
 * Sets the booking draft and preferences of any payment fragment, whatever its type argument, by
 * writing the fields directly.
 */
package base;

import app.booking.BookingDraft;
import app.ui.AppPreferences;
import com.brinovan.multiplex.base.BasePaymentFragment;

/** Sets the injected fields of {@link BasePaymentFragment}. */
public final class PaymentFragmentInjector {

    /**
     * The BookingDraft is kept in the field named configProvider.
     */
    public static void injectBookingDraft(BasePaymentFragment<?> instance, BookingDraft configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectAppPreferences(BasePaymentFragment<?> instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
