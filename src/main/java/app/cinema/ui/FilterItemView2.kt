/*
 * Row in a filter list: a checkbox with a name and description, bound to one attribute option. A
 * tap anywhere on the row container flips the checkbox. Every check change writes the new state
 * back into the option and calls onChecked or onUnchecked on the listener. Child views are cached
 * by id after the first lookup.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class FilterItemView2(context: Context) : FrameLayout(context) {

    /**
     * Callbacks fired on each checkbox state change, carrying the bound option.
     */
    interface FilterChangeListener {
        fun onChecked(option: AttributeOptions.AttributeOption)
        fun onUnchecked(option: AttributeOptions.AttributeOption)
    }

    private val views = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.format_filter_item_view_layout, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewCached(id: Int): T =
        views.getOrPut(id) { findViewById(id) } as T

    /**
     * The checkbox state is copied from the option before the new change listener is attached, so
     * this initial assignment does not reach the listener passed here. The result is the view
     * itself.
     */
    fun bind(listener: FilterChangeListener, filterObject: AttributeOptions.AttributeOption) = findViewCached<CheckBox>(ViewIds.checkbox_view).let {
        it.isChecked = filterObject.isChecked
        // Flipping the checkbox here goes through its change listener, so row taps and direct
        // checkbox taps notify the same way.
        findViewCached<LinearLayout>(ViewIds.container).onClick {
            findViewCached<CheckBox>(ViewIds.checkbox_view).isChecked = !findViewCached<CheckBox>(ViewIds.checkbox_view).isChecked
        }
        findViewCached<TextView>(ViewIds.type_view).text = filterObject.name
        findViewCached<TextView>(ViewIds.description_view).text = filterObject.description
        it.setOnCheckedChangeListener { button, isChecked ->
            onFilterChecked(filterObject, listener, button, isChecked)
        }
        this@FilterItemView2
    }

    companion object {
        /**
         * Stores the state in the option first, so a later bind of that option restores it, then
         * notifies the listener.
         */
        private fun onFilterChecked(
            filterObject: AttributeOptions.AttributeOption,
            listener: FilterChangeListener,
            button: CompoundButton,
            isOn: Boolean
        ) {
            filterObject.isChecked = isOn
            when {
                isOn -> listener.onChecked(filterObject)
                else -> listener.onUnchecked(filterObject)
            }
        }
    }
}
