/*
 * Shows a challenge preview screen whose content comes entirely from the layout, with no data
 * loading or view setup of its own.
 */
package com.brinovan.multiplex.challenge.challenge_preview

import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment

class ChallengePreviewFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_challenge_preview

    companion object {
        fun newInstance() = ChallengePreviewFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
