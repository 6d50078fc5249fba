/*
 * Holds price legend rows in legend_view_price_container. addLegendItem appends one
 * PriceLegendView per call, in call order, and clearItems empties the container; without clearing,
 * repeated binding appends duplicate rows.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.cinema.ui.PriceLegendView
import com.brinovan.multiplex.R

class LegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.v_legend_view, this)
    }

    /**
     * Adds a color + price item to the legend view. When selectType is 1, unacceptable
     * types are left out.
     */
    fun addLegendItem(price: String, type: String, color: ColorStateList, isUnacceptableType: Boolean, selectType : Int) {
        val priceLegendView = PriceLegendView(context).apply {
            color.let { setColor(it) }
            price.let { setPrice(it) }
            type.let { setType(type) }
            // The row is always built but is attached only when selectType is not 1 or the type is
            // acceptable. For example, selectType 2 with isUnacceptableType true still adds it,
            // while selectType 1 drops it.
            if(selectType ==1) {
                if (!isUnacceptableType) {
                    this@LegendView.findViewById<LinearLayout>(R.id.legend_view_price_container).addView(this)
                }
            }else{
                this@LegendView.findViewById<LinearLayout>(R.id.legend_view_price_container).addView(this)
            }
        }
    }

    fun clearItems() = findViewById<LinearLayout>(R.id.legend_view_price_container).removeAllViews()
}
