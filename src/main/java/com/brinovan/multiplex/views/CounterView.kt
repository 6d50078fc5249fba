/*
 * A view with no behaviour of its own that inflates `count_view_layout` into itself.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brinovan.multiplex.R

class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        inflateLayout(context)
    }

    /**
     * `inflate` with a root returns the root, so this returns the view itself.
     */
    private fun inflateLayout(context: Context?): View {
        val view = inflate(context, R.layout.count_view_layout, this)
        return view
    }
}
