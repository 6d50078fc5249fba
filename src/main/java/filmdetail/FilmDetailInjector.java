/*
 * Static injection setters for a FilmDetailActivity's presenter and poster loader fields. Each
 * call writes one field, and they may run in any order.
 */
package filmdetail;

import app.ui.PosterLoader;
import com.brinovan.multiplex.films_detail.FilmDetailActivity;

/** Sets the injected fields of {@link FilmDetailActivity}. */
public final class FilmDetailInjector {

    public static void injectPresenter(FilmDetailActivity instance, FilmDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPosterLoader(FilmDetailActivity instance, PosterLoader posterUtil) {
        instance.posterUtil = posterUtil;
    }
}
