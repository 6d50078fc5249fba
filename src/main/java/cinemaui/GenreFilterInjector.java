package cinemaui;

import app.booking.ShowtimeFilter;
import app.cinema.ui.GenreFilterView;

/** Sets the injected fields of {@link GenreFilterView}. */
public final class GenreFilterInjector {

    public static void injectShowtimeFilter(GenreFilterView instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
