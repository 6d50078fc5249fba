/*
 * Shows ten lamp images that the user lights or dims by touch. Each touch or drag event takes its
 * x coordinate, finds the first lamp whose horizontal bounds contain it, flips that lamp's state
 * and shows the matching drawable. The view toggled last is remembered, so a finger moving within
 * one lamp toggles it only once.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.brinovan.multiplex.R
import kotlinx.android.synthetic.main.view_christmas_lights.view.*

class ChristmasLightsView(context: Context?, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val lights: Array<Light>
    private val lightPredicate: (x: Int, light: Light) -> Boolean
    // Becomes null when a touch point misses every lamp, so the next lamp reached can be toggled
    // again, even if it was the one toggled last.
    private var lastLitView: View? = null

    // The listener is registered before lights and lightPredicate are assigned, but it reads them
    // only when an event arrives, after init has finished.
    init {
        inflate(this.context, R.layout.view_christmas_lights, this)
        // Toggles the light under the touch point, skipping the one toggled last
        setOnTouchListener { _, event ->
            val light = lights.firstOrNull { lightPredicate(event.x.toInt(), it) }
            updateLight(light)
            lastLitView = light?.view
            true
        }
        // Both edges count. If lamp_1 ends at 100 and lamp_2 starts at 100, x = 100 toggles
        // lamp_1, because firstOrNull picks the earlier one in the array.
        lightPredicate = { x, light -> x >= light.view.left && x <= light.view.right }
        lights = arrayOf(
            Light(view = lamp_1, activeImg = R.drawable.lamp_shine_1, inactiveImg = R.drawable.lamp_shine_1_gray),
            Light(view = lamp_2, activeImg = R.drawable.lamp_shine_2, inactiveImg = R.drawable.lamp_shine_2_gray),
            Light(view = lamp_3, activeImg = R.drawable.lamp_shine_3, inactiveImg = R.drawable.lamp_shine_3_gray),
            Light(view = lamp_4, activeImg = R.drawable.lamp_shine_4, inactiveImg = R.drawable.lamp_shine_4_gray),
            Light(view = lamp_5, activeImg = R.drawable.lamp_shine_5, inactiveImg = R.drawable.lamp_shine_5_gray),
            Light(view = lamp_6, activeImg = R.drawable.lamp_shine_6, inactiveImg = R.drawable.lamp_shine_6_gray),
            Light(view = lamp_7, activeImg = R.drawable.lamp_shine_7, inactiveImg = R.drawable.lamp_shine_7_gray),
            Light(view = lamp_8, activeImg = R.drawable.lamp_shine_8, inactiveImg = R.drawable.lamp_shine_8_gray),
            Light(view = lamp_9, activeImg = R.drawable.lamp_shine_9, inactiveImg = R.drawable.lamp_shine_9_gray),
            Light(view = lamp_10, activeImg = R.drawable.lamp_shine_10, inactiveImg = R.drawable.lamp_shine_10_gray)
        )
    }

    private fun updateLight(light: Light?){
        // Returns early when both values are null. A null light with a non-null lastLitView passes
        // this check, but the safe calls below then do nothing.
        if (light?.view == lastLitView) return
        light?.apply {
            changeState()
        }
        light?.view?.apply {
            setImageResource(light.imageByState)
        }
    }

    @Keep
    data class Light(
        val view: AppCompatImageView,
        var isActive: Boolean = false,
        val activeImg: Int,
        val inactiveImg: Int
    ) {
        fun changeState() {
            isActive = !isActive
        }

        val imageByState: Int
            get() = if (isActive) activeImg else inactiveImg
    }
}
