/*
 * Shared screen for a return order's result, where subclasses fill in the text and buttons of one
 * layout. The view is a binding created once per fragment instance. onViewCreated loads the
 * animated image, then calls setupContent, then setupButtons, so the button step runs after the
 * content step.
 */
package com.brinovan.multiplex.return_order.return_order_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.extensions.setOnClick
import com.bumptech.glide.Glide
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.databinding.FragmentSuccessReturnOrderBinding
import com.brinovan.multiplex.R.id as ViewIds

abstract class BaseReturnOrderFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_success_return_order

    val binding: FragmentSuccessReturnOrderBinding by lazy {
        FragmentSuccessReturnOrderBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    abstract fun setupContent()

    /**
     * By default both buttons finish the hosting activity. A subclass that overrides this without
     * calling super replaces these handlers.
     */
    open fun setupButtons() {
        binding.btnClose.setOnClick {
            activity?.finish()
        }

        binding.btnRed.setOnClick {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).asGif().load(R.drawable.return_tickets)
            .into(requireView().findViewById<AppCompatImageView>(ViewIds.imv))
        setupContent()
        setupButtons()
    }
}
