/*
 * Callback that receives a Film and the View associated with the click.
 */
package listener;

import android.view.View;

import com.brinovan.multiplex.network.models.info.Film;

public interface FilmClickListener {
    void onFilmClicked(Film film, View v);
}
