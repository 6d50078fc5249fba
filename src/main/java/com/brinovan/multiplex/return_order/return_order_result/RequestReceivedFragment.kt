/*
 * Variant for a received request: it replaces the title and info texts with the request-received
 * strings and hides the bordered button. It finds views through the fragment's root view.
 */
package com.brinovan.multiplex.return_order.return_order_result

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class RequestReceivedFragment : BaseReturnOrderFragment() {

    companion object {}

    override fun setupContent() {
        with(requireView()) {
            findViewById<TextView>(ViewIds.tvTitle).text = getString(R.string.received_your_request)
            findViewById<TextView>(ViewIds.tvInfo).text =
                getString(R.string.received_your_request_info)
            // INVISIBLE keeps the button's space in the layout, and the inherited close and red
            // handlers still finish the activity.
            findViewById<AppCompatButton>(ViewIds.btnRedBorder).visibility = View.INVISIBLE
        }
    }
}
