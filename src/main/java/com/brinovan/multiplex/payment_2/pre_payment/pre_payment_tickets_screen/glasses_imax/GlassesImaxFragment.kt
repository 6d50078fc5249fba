/*
 * Shows the IMAX glasses notice and either hands a skip decision back or steps the payment flow
 * back. The view comes from a lazily inflated binding, and its buttons are wired once the view is
 * created. Closing goes through the host PaymentActivity2 presenter's goBack. The confirm button
 * reports a skip to the fragment set as target when that fragment implements GlassesResult.
 */
package com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.glasses_imax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.databinding.FGlassesImaxBinding
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.interfaces.GlassesResult

class GlassesImaxFragment : BaseFragment() {

    companion object Factory {
        fun create() = GlassesImaxFragment()
    }

    /**
     * Inflated without a parent container on first access, which is onCreateView returning its
     * root, so the listeners set later attach to that same view.
     */
    private val binding: FGlassesImaxBinding by lazy {
        FGlassesImaxBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.f_glasses_imax
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun finishFlow() {
        // The safe cast gives null under any other host activity, and then closing does nothing.
        val host = (requireActivity() as? PaymentActivity2)?.presenter
        host?.goBack()
    }

    private fun setupListeners() {
        binding.apply {

            btnClose.setOnClickListener {
                finishFlow()
            }

            btnUnderstand.setOnClickListener {
                // Without a GlassesResult target, the confirm button behaves like close.
                val target = targetFragment
                if (target is GlassesResult)
                    target.onSkipGlassesClicked()
                else
                    finishFlow()
            }
        }
    }
}
