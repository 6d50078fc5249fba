package barparams;

import app.booking.ShowtimeFilter;
import com.brinovan.multiplex.a_tickets.f_bar_params.BarParamsFragment;

/** Sets the injected fields of {@link BarParamsFragment}. */
public final class BarParamsInjector {

    public static void injectShowtimeFilter(BarParamsFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
