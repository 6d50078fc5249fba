package com.brinovan.multiplex.bar.f_food_order_complete

import android.view.View

// Click handler for the OK button; it performs no action.
internal object OkClickListener : (View) -> Unit {
    /**
     * Stateless, so the single instance holds no view or fragment.
     */
    override fun invoke(view: View) {
    }
}
