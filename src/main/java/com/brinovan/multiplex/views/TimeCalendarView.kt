/*
 * A row view with two labels and a checkbox, bound to one ImageQuality value. Checking or
 * unchecking the box reports that value to the SelectionListener through onSelected or
 * onDeselected. A tap anywhere on the container flips the checkbox, which takes the same route.
 * bind can be called again on the same view, and each call replaces the previous listeners.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.extensions.setOnClick as click
import app.cinema.ui.ImageQuality
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class TimeCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private companion object {
        /**
         * Translates a checkbox change into the matching listener call; the button argument is not
         * consulted.
         */
        fun dispatchCheckChange(
            listener: SelectionListener,
            data: ImageQuality,
            button: CompoundButton,
            checked: Boolean
        ) {
            when (checked) {
                true -> listener.onSelected(data)
                false -> listener.onDeselected(data)
            }
        }
    }

    private val viewCache = mutableMapOf<Int, View>()
    var type: String = ""

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.time_calendar_view_layout, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(viewIdInt: Int): T? {
        var view = viewCache[viewIdInt]
        if (view != null) return view as T
        view = findViewById(viewIdInt)
        if (view != null)
            viewCache[viewIdInt] = view
        return view as T?
    }

    /**
     * Returns this so it can be used inline where the view is created.
     */
    fun bind(
        listener: SelectionListener,
        data: ImageQuality,
        timeType: String,
        timeBefore: String,
        isSelected: Boolean
    ): TimeCalendarView {
        findCachedView<TextView>(ViewIds.time_type)!!.text = timeType
        findCachedView<TextView>(ViewIds.time_before)!!.text = timeBefore
        // A preselected value is reported during bind itself, because the checkbox listener is
        // detached while the initial state is set. An unselected bind reports nothing.
        if (isSelected)
            listener.onSelected(data)
        // Detaching first keeps a rebind, such as a recycled row, from firing callbacks for the
        // previous data while restoring the checked state.
        findCachedView<CheckBox>(ViewIds.checkbox_view)!!.setOnCheckedChangeListener(null)
        findCachedView<CheckBox>(ViewIds.checkbox_view)!!.isChecked = isSelected
        findCachedView<CheckBox>(ViewIds.checkbox_view)!!.setOnCheckedChangeListener { button, checked ->
            dispatchCheckChange(
                listener,
                data,
                button,
                checked
            )
        }
        // Flipping isChecked here fires the change listener set above, so row taps and checkbox
        // taps notify the listener the same way.
        findCachedView<LinearLayout>(ViewIds.container)!!.click {
            findCachedView<CheckBox>(ViewIds.checkbox_view)!!.isChecked =
                !findCachedView<CheckBox>(ViewIds.checkbox_view)!!.isChecked
        }
        return this
    }

    interface SelectionListener {
        fun onDeselected(data: ImageQuality)
        fun onSelected(data: ImageQuality)
    }
}
