/*
 * Sets the payment result tickets fragment's TicketsPresenter and ShowtimeFilter by direct writes
 * to public fields; the filter lands in the field named dataSource.
 */
package ticketsresult;

import app.booking.ShowtimeFilter;
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_tickets.PaymentResultTicketsFragment;
import tickets.TicketsPresenter;

/** Sets the injected fields of {@link PaymentResultTicketsFragment}. */
public final class TicketsFragmentInjector {

    public static void injectPresenter(PaymentResultTicketsFragment instance, TicketsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectShowtimeFilter(PaymentResultTicketsFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
