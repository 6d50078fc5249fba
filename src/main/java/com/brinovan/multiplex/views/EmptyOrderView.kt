/*
 * A placeholder view for an empty order. `bindSelectButton` wires the select film button to call
 * `reset()` on the hosting context, a `Resettable` imported here as `SelectFilmListener`.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.setOnClick
import app.cinema.ui.Resettable as SelectFilmListener
import com.brinovan.multiplex.R
import kotlinx.android.synthetic.main.empty_order_layout.view.*

class EmptyOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context?): View {
        val view = inflate(context, R.layout.empty_order_layout, this)
        return view
    }

    // The button stays inactive until this is called; the method returns the view for chaining.
    fun bindSelectButton(): EmptyOrderView = apply {
        // Click listener on the select film button
        select_film.setOnClick {
            // If the context does not implement the interface, the click does nothing.
            if (context is SelectFilmListener) {
                (context as SelectFilmListener).reset()
            }
        }
    }
}
