/*
 * Shows cities in one RecyclerView list, where only the selected city is followed by rows for its
 * cinemas. submitCities stores the city list and picks the selected city by id. Each change of
 * selection rebuilds the flat items list from cities, and DiffUtil compares it with the previous
 * list to send insert, remove and move updates. View type 0 means a city row and 1 a cinema row,
 * and the holders cast elem to City or Cinema to match. Clicks go back to the caller through
 * listener.
 */
package cinema.selection

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.Analytics
import app.ui.AppPreferences
import app.extensions.setOnClick as setOnSafeClick
import app.extensions.applyTextColor as setTextColorCompat
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import java.util.NoSuchElementException
import listener.CinemaSelectionListener
import com.brinovan.multiplex.R.id as ViewIds

class CityCinemaAdapter(val listener: CinemaSelectionListener) : RecyclerView.Adapter<CityCinemaAdapter.ItemViewHolder>() {

    /**
     * Full city list, kept so that a later change of selection can rebuild the rows from it.
     */
    private var cities: List<City> = emptyList()
    /**
     * Flat rows backing the adapter; each rebuild swaps in a new list instead of changing this
     * one, so the diff callback can still read the old one.
     */
    private var items: ArrayList<ListItem>

    init {
        items = ArrayList()
    }

    abstract inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ListItem)
    }

    inner class CategoryViewHolder(view: View) : ItemViewHolder(view), View.OnClickListener {
        /**
         * Set by bind and read by onClick; the click listener is only attached in bind, so a click
         * never comes before it.
         */
        lateinit var city: City

        override fun bind(item: ListItem) {
            city = item.elem as City

            itemView.setOnClickListener(this)
            // Highlight the city stored in the preferences
            if (city.id == AppPreferences(itemView.context).city.id) {
                itemView.findViewById<TextView>(ViewIds.c_name).setTextColorCompat(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            } else {
                itemView.findViewById<TextView>(ViewIds.c_name).setTextColorCompat(ContextCompat.getColor(itemView.context, android.R.color.black))
            }
            itemView.findViewById<TextView>(ViewIds.c_name).text = city.name


        }

        /**
         * Both branches rebuild the rows; for example, clicking expanded city A with two cinemas
         * removes those two rows, while clicking B removes A's cinemas, inserts B's cinemas and
         * notifies the listener.
         */
        override fun onClick(view: View) {
            // Clicking the expanded city collapses it
            if (selectedCity != null && city == selectedCity) {
                updateSelectedCity(null)
            } else {
                updateSelectedCity(city)
                listener.onCitySelected(adapterPosition, city)
            }
        }
    }

    inner class CinemaViewHolder(view: View) : ItemViewHolder(view), View.OnClickListener {

        override fun bind(item: ListItem) {
            // Safe only for view type 1 rows, whose elem rebuildItems always sets to a Cinema.
            val cinema = item.elem as Cinema

            itemView.setOnClickListener(this)
            // Highlight the cinema stored in the preferences
            if (cinema.id == AppPreferences(itemView.context).cinema.id) {
                itemView.findViewById<TextView>(ViewIds.name).setTextColorCompat(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            } else {
                itemView.findViewById<TextView>(ViewIds.name).setTextColorCompat(ContextCompat.getColor(itemView.context, android.R.color.black))
            }
            itemView.findViewById<TextView>(ViewIds.name).text = cinema.altName

            itemView.findViewById<TextView>(ViewIds.address).text = cinema.location?.address
            // The dlb_tel string resource is used as a format pattern with the phone as its
            // argument.
            itemView.findViewById<TextView>(ViewIds.phone).text = String.format(itemView.resources.getString(R.string.dlb_tel), cinema.phone)



            itemView.findViewById<ImageView>(ViewIds.point_btn).setOnSafeClick {
                Analytics.events.send(Analytics.events.pointButtonEvent())

                listener.onCinemaClicked(cinema)
            }

            itemView.findViewById<ImageView>(ViewIds.phone_btn).setOnSafeClick {
                Analytics.events.send(Analytics.events.phoneButtonEvent())

                listener.onCinemaToggled(cinema)
            }
            itemView.findViewById<ImageView>(ViewIds.calendar_btn).setOnSafeClick {
                // rebuildItems sets parentCity to the owning City on every cinema row, so this
                // cast holds.
                listener.onCinemaSelected(item.parentCity as City, cinema)
            }

            itemView.setOnSafeClick {
                listener.onCinemaSelected(item.parentCity as City, cinema)
            }
        }

        /**
         * Fades the three action buttons together from alpha 0.2 to 1.0 over 1000 ms.
         */
        override fun onClick(view: View) {
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(ViewIds.phone_btn),
                    "alpha", 0.2f, 1.0f),
                    ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(ViewIds.point_btn),
                            "alpha", 0.2f, 1.0f),
                    ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(ViewIds.calendar_btn),
                            "alpha", 0.2f, 1.0f))
            animatorSet.setDuration(1000).start()

        }
    }

    /**
     * City whose cinemas are expanded; null means only city rows are shown.
     */
    private var selectedCity: City? = null

    val itemsCount: Int
        get() = items.size

    fun submitCities(adapterItems: List<City>, selectedCityId: String) {
        // Must be set before the loop, because updateSelectedCity rebuilds from cities.
        cities = adapterItems
        // If several cities share the id, the last one wins; if none matches, the previous
        // selection stays.
        for (city in adapterItems) {
            if (city.id == selectedCityId) updateSelectedCity(city)
        }
        rebuildItems(adapterItems)
    }

    // Cities are listed in order; the selected city is followed by its cinemas
    private fun rebuildItems(list: List<City>) {
        // The old list is kept for the diff, and items is replaced before calculateDiff because
        // the callback reads the new list through items.
        val oldList = items
        items = ArrayList()
        list.forEach {
            items.add(ListItem(true, it, null))
            // Uses City equality rather than id to decide which city expands.
            if (it == selectedCity) {
                it.cinemas.forEach { cinema -> items.add(ListItem(false, cinema, it)) }
            }
        }
        // Uses the default calculateDiff, which also detects moved rows.
        val diffResult = DiffUtil.calculateDiff(CityCinemaDiffCallback(oldList))
        diffResult.dispatchUpdatesTo(this)
    }

    private fun updateSelectedCity(city: City?) {
        selectedCity = city
        rebuildItems(cities)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(items[position])
        } else if (holder is CinemaViewHolder) {
            holder.bind(items[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The viewType values come from getItemViewType: 0 for a city row and 1 for a cinema row.
        return when (viewType) {
            0 -> {
                val contactView = inflater.inflate(R.layout.i_cinemas_city, parent, false)
                CategoryViewHolder(contactView)
            }
            1 -> {
                val contactView = inflater.inflate(R.layout.i_cinemas_item, parent, false)
                CinemaViewHolder(contactView)

            }
            else -> throw NoSuchElementException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isCity) 0 else 1
    }

    private inner class CityCinemaDiffCallback internal constructor(private val oldList: ArrayList<ListItem>) : DiffUtil.Callback() {

        /**
         * Two rows match only if they are of the same kind and have equal ids; for example, old
         * [A, a1, a2, B] against new [A, B] keeps A and B and removes a1 and a2.
         */
        private fun sameItemId(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val isTheSame: Boolean
            val oldItem = oldList[oldItemPosition]
            val newItem = items[newItemPosition]
            if (oldItem.isCity != newItem.isCity)
                isTheSame = false
            else {
                isTheSame = when {
                    oldItem.elem is City -> (oldItem.elem as City).id == (newItem.elem as City).id
                    oldItem.elem is Cinema -> (oldItem.elem as Cinema).id == (newItem.elem as Cinema).id
                    else -> throw ClassCastException()
                }
            }
            return isTheSame
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return items.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return sameItemId(oldItemPosition, newItemPosition)
        }

        /**
         * Contents are judged by id alone, so a row that keeps its id gets no change notification
         * even if its other fields differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return sameItemId(oldItemPosition, newItemPosition)
        }
    }

    companion object

}
