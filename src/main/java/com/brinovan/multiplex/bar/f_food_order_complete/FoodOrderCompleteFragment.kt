/*
 * Shows the food order complete layout. On every resume, OkClickListener is attached to the OK
 * button, and that listener does nothing. onOptionsItemSelected only defers to the superclass.
 */
package com.brinovan.multiplex.bar.f_food_order_complete

import android.view.MenuItem
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import app.extensions.setOnClick as setClickListener
import kotlinx.android.synthetic.main.f_food_order_complete.*

class FoodOrderCompleteFragment : BaseFragment() {

    companion object {}

    override fun getLayoutId() = R.layout.f_food_order_complete

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, and the same object simply replaces the listener set before.
        btnOk.setClickListener(OkClickListener)
    }
}
