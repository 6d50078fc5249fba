package cinemaui;

import app.booking.ShowtimeFilter;
import app.cinema.ui.FilterSheetView;

/** Sets the injected fields of {@link FilterSheetView}. */
public final class FilterSheetInjector {

    public static void injectShowtimeFilter(FilterSheetView instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
