/*
 * Inflates a layout holding an update button and looks its views up through a cache keyed by id.
 * setData takes an UpdateListener and attaches the button's click handler.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.extensions.setOnClick as click
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class UpdateAppView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.update_app_view_layout, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(viewIdInt: Int): T? {
        var view = viewCache[viewIdInt]
        if (view != null) return view as T
        view = findViewById(viewIdInt)
        if (view != null)
            viewCache[viewIdInt] = view
        return view as T?
    }

    fun setData(listener: UpdateListener) {
        // UpdateListener declares no callback, so a click cannot be handled
        findCachedView<Button>(ViewIds.update_btn)!!.click { throw NullPointerException() }
    }

    interface UpdateListener
}
