/*
 * Success variant: both red buttons are made visible. The bordered one opens the FAQ screen over
 * the activity content. Close and red hand this fragment to the supplied visitor instead of
 * finishing the activity.
 */
package com.brinovan.multiplex.return_order.return_order_result

import androidx.core.view.isVisible
import app.extensions.setOnClick
import com.brinovan.multiplex.faq.FaqFragment
import ld.Visitor
import app.ui.replaceAnimated

class OrderSuccessReturnFragment(private val visitor: Visitor) : BaseReturnOrderFragment() {

    companion object {
        fun newInstance(visitor: Visitor) = OrderSuccessReturnFragment(visitor)
    }

    /**
     * Does not call super, so none of these buttons finishes the activity itself.
     */
    override fun setupButtons() {
        binding.btnRedBorder.setOnClick {
            val manager = requireActivity().supportFragmentManager
            manager.replaceAnimated(android.R.id.content, FaqFragment.create())
        }

        binding.btnClose.setOnClick {
            visitor.visit(this)
        }
        binding.btnRed.setOnClick {
            visitor.visit(this)
        }
    }

    override fun setupContent() = with(binding) {
        btnRed.isVisible = true
        btnRedBorder.isVisible = true
    }
}
