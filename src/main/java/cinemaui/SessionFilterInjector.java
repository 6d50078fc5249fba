package cinemaui;

import app.booking.ShowtimeFilter;
import app.cinema.ui.SessionFilterView;

/** Sets the injected fields of {@link SessionFilterView}. */
public final class SessionFilterInjector {

    public static void injectShowtimeFilter(SessionFilterView instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
