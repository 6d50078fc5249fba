/*
 * A compound view that shows a cinema's name, phone and street address, with call and location
 * buttons. Callers pass a `Cinema` to `setData` and attach click callbacks. The view only forwards
 * clicks and performs no action itself.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.named.Cinema
import kotlinx.android.synthetic.main.view_cinema_badge.view.*

class CinemaBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing `this` as the root attaches the layout's children directly to this
        // `FrameLayout`.
        View.inflate(context, R.layout.view_cinema_badge, this)
    }

    internal fun setData(cinema: Cinema) {
        tvCinemaTitle.text = cinema.altName
        tvCinemaPhone.text = cinema.phone
        // A cinema without a location shows an empty street line.
        tvCinemaStreet.text = cinema.location?.address ?: ""
    }

    internal fun setOnCallClickListener(onClick: () -> Unit) {
        // If the button is missing from the layout, the safe call skips it silently.
        btnCallToCinema?.setOnClickListener {
            onClick.invoke()
        }
    }

    internal fun setOnLocationClickListener(onClick: () -> Unit) {
        btnShowCinemaLocation?.setOnClickListener {
            onClick.invoke()
        }
    }
}
