package listener

import android.view.View
import com.brinovan.multiplex.network.models.info.Film

/** Told when a film's "more sessions" button is tapped, to open or close its list. */
interface FilmCollapseListener {
    fun onToggleCollapsed(data: Film, v: View)
}
