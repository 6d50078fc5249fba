/*
 * A compound view that inflates a layout holding a TextView. setText records the string in
 * initText and shows it in that TextView, and `text` reads back the recorded string, not the
 * widget. setText returns this, so callers can chain a click handler onto it.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class TextViewWithUnderLine(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Assigning this directly changes what `text` returns but not what is displayed; only setText
     * updates both.
     */
    var initText = ""
    val text: String get() = initText

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) =
        inflate(context, R.layout.text_view_with_underline_layout, this)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(viewIdInt: Int): T? {
        var view = viewCache[viewIdInt]
        if (view != null) return view as T
        view = findViewById(viewIdInt)
        if (view != null)
            viewCache[viewIdInt] = view
        return view as T?
    }

    fun setText(text: String): TextViewWithUnderLine {
        initText = text
        findCachedView<TextView>(ViewIds.text_view)!!.text = text
        return this
    }
}
