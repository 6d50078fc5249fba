/*
 * Shows one filter option as a description and a checkbox, and a tap anywhere on the container
 * toggles the box. bind copies a FilterItem into the views and wires the checkbox. Each later
 * change writes the new state back into that same FilterItem, then tells the listener whether the
 * item was selected or deselected.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brinovan.multiplex.R
import app.extensions.setOnClick
import app.cinema.ui.FilterSheetView.FilterItem
import com.brinovan.multiplex.R.id as ViewIds

class FilterItemView(context: Context) : FrameLayout(context) {
    private val viewCache = mutableMapOf<Int, View>()
    interface FilterItemListener {
        fun onFilterSelected(filterObject: FilterItem)
        fun onFilterDeselected(filterObject: FilterItem)
    }
    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) = inflate(context, R.layout.genre_content_item_view_layout, this)

    /**
     * On a freshly created view the checked state is set before any change listener exists, so
     * binding an item that is already checked does not report a selection. Returns this so the
     * caller can create and bind in one expression.
     */
    fun bind(listener: FilterItemListener, filterObject: FilterItem): FilterItemView {
        (findCachedView(ViewIds.description_view) as TextView).text = filterObject.description
        (findCachedView(ViewIds.checkbox_view) as CheckBox).isChecked = filterObject.checked
        (findCachedView(ViewIds.container) as LinearLayout).setOnClick {
            (findCachedView(ViewIds.checkbox_view) as CheckBox).isChecked = !(findCachedView(ViewIds.checkbox_view) as CheckBox).isChecked
        }
        (findCachedView(ViewIds.checkbox_view) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(filterObject, listener, buttonView, isChecked)
        }
        return this
    }

    /**
     * The shared FilterItem is updated first, so the listener already sees the new checked value;
     * buttonView is not used.
     */
    private fun onCheckedChanged(filterObject: FilterItem, listener: FilterItemListener, buttonView: CompoundButton?, isChecked: Boolean) {
        filterObject.checked = isChecked
        if (isChecked) listener.onFilterSelected(filterObject) else listener.onFilterDeselected(filterObject)
    }

    fun findCachedView(viewId : Int): View? {
        if (viewCache.containsKey(viewId)) return viewCache[viewId]
        return findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
}
