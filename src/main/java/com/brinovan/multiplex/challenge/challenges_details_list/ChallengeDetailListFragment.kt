/*
 * Shows challenges as horizontally paged cards, with the action bar title following the selected
 * page. The view model is taken from the host activity's scope, so its challenge list is shared
 * with that activity. setupPager attaches the adapter, registers the page listener, loads the
 * challenges, and then schedules the jump to the requested page. A flag kept in the fragment
 * arguments makes that jump happen only the first time a view is created. Card taps go to the view
 * model, and the share button opens a share chooser with an image of the card.
 */
package com.brinovan.multiplex.challenge.challenges_details_list

import challenges.ChallengePageAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import app.ui.Analytics
import app.ui.TicketShare
import com.brinovan.multiplex.R
import com.brinovan.multiplex.challenge.ChallengeActivity
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.models.challenge.Challenge
import challenges.ChallengeDetailViewModel
import challenges.ChallengeViewModel
import com.brinovan.multiplex.R.id as ViewIds
import app.database.AppComponent
import javax.inject.Inject

class ChallengeDetailListFragment  : BaseFragment() {
    @Inject lateinit var vmFactory: ChallengeViewModel.Factory
    lateinit var viewModel: ChallengeDetailViewModel

    override fun injectDependencies(component: AppComponent) {
        (activity as ChallengeActivity).challengeComponent.inject(this)
        // The view model is scoped to the host activity, so other screens of ChallengeActivity get
        // the same instance. This line runs after injection because it needs vmFactory.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(ChallengeViewModel::class.java)
    }

    /**
     * The adapter is created lazily so its callbacks can reach viewModel, which is set during
     * injection.
     */
    private val adapter: ChallengePageAdapter by lazy {
        ChallengePageAdapter({ cardview, challenge ->
            shareChallenge(cardview, challenge)
        }, { viewModel.onChallengeClicked(it) })
    }

    /**
     * The requested id is used directly as a page position, so it must match the challenge's index
     * in the list. A missing argument gives 0, the first page.
     */
    private val challengeId: Int
        get() =
            arguments?.getInt("key_challenge_id") ?: 0

    /**
     * This flag is kept in the arguments bundle rather than in a field, so it lasts as long as the
     * fragment and not just its view.
     */
    private val isScreenInit: Boolean
        get() =
            arguments?.getBoolean("key_is_screen_init") ?: false

    private fun markScreenInit() {
        arguments?.putBoolean("key_is_screen_init", true)
    }

    override fun getLayoutId() = R.layout.fragment_challenge_details

    /**
     * The share event is logged before the chooser opens, with the challenge title as info.
     */
    private fun shareChallenge(cardview: View, challenge: Challenge) {
        Analytics.logEvent(
            Analytics.shareEvent(),
            Bundle().apply { putString("info", "challengeTitle:" + challenge.title) })

        // 4096 is the request code of the share chooser
        activity?.startActivityForResult(
            Intent.createChooser(
                TicketShare().createImageShareIntent(cardview),
                resources.getString(R.string.share)
            ),
            4096
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    private fun setupPager() {
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).adapter = adapter
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTitle(position)
            }
        })
        // The challenges are set after the listener is registered, so page changes caused by the
        // data also update the title.
        adapter.setChallenges(viewModel.getChallenges())
        scheduleInitialPage()
        // The first title is set by hand because onPageSelected may not fire for the page already
        // shown.
        updateTitle(requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem)
    }

    private fun scheduleInitialPage() {
        // This runs only once per fragment. When the view is recreated later, the pager keeps its
        // restored position and the initial id is not forced again.
        if (!isScreenInit) {
            // The jump waits 100 ms after the data is set and has no animation. The pager is made
            // visible at that moment, which suggests the layout keeps it hidden until then.
            Handler().postDelayed(
                {
                    requireView().findViewById<ViewPager2>(ViewIds.viewPager).setCurrentItem(challengeId, false)
                    requireView().findViewById<ViewPager2>(ViewIds.viewPager).visibility = View.VISIBLE
                },
                100L
            )
            // The flag is set right away, not when the delayed jump runs, so a quick second call
            // cannot schedule another jump.
            markScreenInit()
        }
    }

    private fun updateTitle(position: Int) {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(adapter.getChallengeTitle(position))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The id is passed through arguments so it is still there when the fragment is recreated.
         */
        fun newInstance(challengeId: Int): ChallengeDetailListFragment {
            return ChallengeDetailListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_challenge_id", challengeId)
                }
            }
        }
    }
}
