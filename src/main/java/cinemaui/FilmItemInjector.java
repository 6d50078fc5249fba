package cinemaui;

import app.cinema.ui.FilmItemView;
import app.ui.AppPreferences;

/** Sets the injected fields of {@link FilmItemView}. */
public final class FilmItemInjector {

    public static void injectAppPreferences(FilmItemView instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
