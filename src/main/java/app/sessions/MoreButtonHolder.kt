/*
 * View holder for the trailing "more" row; the adapter supplies its click action.
 */
package app.sessions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoreButtonHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun setClickListener(listener: (View) -> Unit) {
        itemView.setOnClickListener { listener(it) }
    }
}
