/*
 * Shows a promo screen whose buttons report to the hosting activity through
 * ChillOutHallPromoResult. Close and next both confirm, and another dismisses. The screen is held
 * in portrait while the fragment is started, and the user's orientation setting is restored when
 * it stops.
 */
package com.brinovan.multiplex.promo_fragments

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import app.extensions.setOnClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.R.id as ViewIds

class ChillOutHallPromoFragment : BaseFragment() {

    interface ChillOutHallPromoResult {
        fun onConfirm()
        fun onDismiss()
    }

    /**
     * Lazy, so the activity is cast on the first button tap rather than at attach. A host that
     * does not implement the interface fails at that point with ClassCastException.
     */
    private val resultHolder = lazy {
        activity as ChillOutHallPromoResult
    }

    private val result
        get() = resultHolder.value

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStop() {
        super.onStop()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    @Suppress("NullableBooleanElvis")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageButton>(ViewIds.btnClose).setOnClick {
            result.onConfirm()
        }

        requireView().findViewById<AppCompatButton>(ViewIds.btnNext).setOnClick {
            result.onConfirm()
        }

        requireView().findViewById<AppCompatButton>(ViewIds.btnAnother).setOnClick {
            result.onDismiss()
        }

    }

    override fun getLayoutId() = R.layout.f_chill_out_hall_promo

    companion object {
        fun newInstance() = ChillOutHallPromoFragment()
    }

}
