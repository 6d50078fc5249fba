/*
 * Gives the tickets parameters fragment its ShowtimeFilter by a direct write to the fragment's
 * public dataSource field.
 */
package ticketsparams;

import app.booking.ShowtimeFilter;
import com.brinovan.multiplex.a_tickets.f_tickets_parameters.TicketsParamsFragment;

/** Sets the injected fields of {@link TicketsParamsFragment}. */
public final class TicketsParamsInjector {

    public static void injectShowtimeFilter(TicketsParamsFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
