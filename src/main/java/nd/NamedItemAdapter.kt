/*
 * Spinner adapter that shows each Basic item as a single TextView. A Cinema shows its altName, or
 * its name when altName is null, and any other item shows its name. The closed spinner and its
 * dropdown share bindView and differ only in the platform layout they inflate.
 */
package nd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brinovan.multiplex.network.models.info.named.Basic
import com.brinovan.multiplex.network.models.info.named.Cinema

/** A spinner's cities or cinemas, each shown by its name (a cinema by its alt name). */
class NamedItemAdapter<T : Basic>(private val context: Context) : BaseAdapter() {

    private var items: List<T> = emptyList()

    fun setItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    /**
     * Returns null for an out-of-range position instead of throwing, unlike bindView.
     */
    override fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
        bindView(android.R.layout.simple_spinner_item, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?) =
        bindView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent)

    private fun bindView(layout: Int, position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when one is given. The cast to TextView relies on both simple spinner
        // layouts being a bare TextView.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        val item = items[position]
        (view as TextView).text = (item as? Cinema)?.altName ?: item.name
        return view
    }
}
