/*
 * Static injection setter that stores a ShowtimeFilter in a KitchenOrderParamsFragment's
 * dataSource field.
 */
package kitchenparams;

import app.booking.ShowtimeFilter;
import com.brinovan.multiplex.a_tickets.f_kitchen_params.KitchenOrderParamsFragment;

/** Sets the injected fields of {@link KitchenOrderParamsFragment}. */
public final class KitchenInjector {

    public static void injectShowtimeFilter(KitchenOrderParamsFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
