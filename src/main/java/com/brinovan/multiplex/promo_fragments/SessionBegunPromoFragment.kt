/*
 * Shows the session-begun promo and passes its button taps to the host through
 * SessionBegunListener: close and next confirm, and another dismisses. The listener is bound in
 * onAttach, before the view exists. The screen is kept in portrait from start to stop.
 */
package com.brinovan.multiplex.promo_fragments

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import app.extensions.setOnClick
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.R.id as ViewIds

class SessionBegunPromoFragment : BaseFragment() {

    interface SessionBegunListener {
        fun onConfirm()
        fun onDismiss()
    }

    private lateinit var listener: SessionBegunListener

    /**
     * A host context that lacks SessionBegunListener fails here with ClassCastException, at attach
     * time rather than on the first tap.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as SessionBegunListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStop() {
        super.onStop()
        // Hands orientation back to the user's setting, so the host activity is not left locked to
        // portrait after the fragment stops.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    @Suppress("NullableBooleanElvis")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageButton>(ViewIds.btnClose).setOnClick {
            listener.onConfirm()
        }

        requireView().findViewById<AppCompatButton>(ViewIds.btnNext).setOnClick {
            listener.onConfirm()
        }

        requireView().findViewById<AppCompatButton>(ViewIds.btnAnother).setOnClick {
            listener.onDismiss()
        }

    }

    override fun getLayoutId() = com.brinovan.multiplex.R.layout.f_session_begun

    companion object {
        fun newInstance() = SessionBegunPromoFragment()
    }
}
