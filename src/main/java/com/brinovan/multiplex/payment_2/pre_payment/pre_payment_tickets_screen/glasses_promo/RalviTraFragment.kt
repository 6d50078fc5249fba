/*
 * Promo screen that asks whether to add glasses to the order. When the view is created it wires
 * its three buttons and plays a bounce animation on the glasses image, driven by a
 * ShakeInterpolator. The animation is cleared on pause. Yes and No are forwarded to the target
 * fragment as GlassesResult callbacks, and close triggers the activity's back press.
 */
package com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.glasses_promo

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import com.brinovan.multiplex.R
import animation.ShakeInterpolator
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.interfaces.GlassesResult
import com.brinovan.multiplex.R.id as ViewIds

class RalviTraFragment : BaseFragment() {

    companion object Factory {
        fun create() = RalviTraFragment()
    }

    override fun getLayoutId() = R.layout.f_glasses_promo

    /**
     * Precondition: the target fragment must implement GlassesResult. The cast runs lazily on the
     * first Yes or No tap, not when the fragment is created.
     */
    private val resultListener: GlassesResult by lazy {
        targetFragment as GlassesResult
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The view can already be null here, so both the view and the lookup are null-safe before
        // the animation is stopped.
        view?.findViewById<AppCompatImageView>(ViewIds.imvGlasses)?.clearAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons are wired before the animation starts; requireView is valid from onViewCreated
        // onward.
        setupButtons()
        val imvGlasses = requireView().findViewById<AppCompatImageView>(ViewIds.imvGlasses)
        val shakeAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_from_top_bounds)
        val interpolator = ShakeInterpolator(0.1, 20.0)
        // The loaded animation keeps its own definition, but its timing curve is replaced by the
        // ShakeInterpolator.
        shakeAnimation.interpolator = interpolator
        imvGlasses.startAnimation(shakeAnimation)
    }

    private fun setupButtons() {
        requireView().findViewById<AppCompatImageButton>(ViewIds.btnClose).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<AppCompatButton>(ViewIds.btnYes)
            .setOnClickListener { resultListener.onPickGlassesClicked() }
        requireView().findViewById<AppCompatButton>(ViewIds.btnNo)
            .setOnClickListener { resultListener.onSkipGlassesClicked() }
    }
}
