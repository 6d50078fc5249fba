package cinemaui;

import app.booking.ShowtimeFilter;
import app.cinema.ui.AttributeOptions;

/** Sets the injected fields of {@link AttributeOptions}. */
public final class AttributeInjector {

    public static void injectShowtimeFilter(AttributeOptions instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
