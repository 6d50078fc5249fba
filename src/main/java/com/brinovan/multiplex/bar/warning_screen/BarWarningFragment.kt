/*
 * Shows one of three bar warnings, chosen by the caller through newInstance. The type is stored in
 * the arguments bundle as its enum position. In onViewCreated, the warningType getter reads it
 * back and the matching show method sets the icon, message and button text. The close button
 * always sends a back press to the host activity, whatever its label says.
 */
package com.brinovan.multiplex.bar.warning_screen

import android.os.Bundle
import android.view.View
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import app.database.AppComponent
import app.extensions.setOnClick as setClickListener
import app.extensions.setImageDrawable
import kotlinx.android.synthetic.main.f_bar_warning.*

class BarWarningFragment : BaseFragment() {

    companion object {

        private const val KEY_ARG_WARNING_TYPE = "KEY_ARG_WARNING_TYPE"

        fun newInstance(warning: WarningType): BarWarningFragment = BarWarningFragment().apply {

            arguments = Bundle().apply {
                // Stores the enum position; for example, NO_ACTIVE_TICKETS becomes 1. Reordering
                // the enum entries therefore changes which warning a stored bundle maps to.
                putInt(KEY_ARG_WARNING_TYPE, WarningType.values().indexOf(warning))
            }
        }

        enum class WarningType {
            INCORRECT_CINEMA_OR_TIME_INTERVAL,
            NO_ACTIVE_TICKETS,
            LESS_30
        }
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.f_bar_warning
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when covers all three entries, so every valid index shows exactly one warning.
        when (warningType) {

            WarningType.INCORRECT_CINEMA_OR_TIME_INTERVAL -> showIncorrectCinemaWarning()

            WarningType.NO_ACTIVE_TICKETS -> showNoActiveTicketsWarning()

            WarningType.LESS_30 -> showLessThan30Warning()
        }
    }

    fun showIncorrectCinemaWarning() {
        warningIcon.setImageDrawable(R.drawable.ic_time_food)
        warningText.setText(R.string.bar_error_before_30_min)
        buttonClose.setText(R.string.close)
    }

    fun showLessThan30Warning() {
        warningIcon.setImageDrawable(R.drawable.ic_time_food)
        warningText.setText(R.string.bar_error_less_30_min)
        // The button reads as a continue action here, but its click handler still only goes back.
        buttonClose.setText(R.string.bar_error_continue)
    }

    fun showNoActiveTicketsWarning() {
        warningIcon.setImageDrawable(R.drawable.ic_fast_food)
        warningText.setText(R.string.bar_error_online)
        buttonClose.setText(R.string.close)
    }

    override fun onResume() {
        super.onResume()

        buttonClose.setClickListener {

            activity?.onBackPressed()
        }
    }

    // A null arguments bundle falls back to 0. getInt also returns 0 for a missing key. So a
    // fragment built without newInstance shows INCORRECT_CINEMA_OR_TIME_INTERVAL.
    private val warningType: WarningType
        get() = WarningType.values()[arguments?.getInt(KEY_ARG_WARNING_TYPE) ?: 0]
}
