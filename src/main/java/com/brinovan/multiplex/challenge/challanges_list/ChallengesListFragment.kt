/*
 * Shows the challenges in a RecyclerView inside ChallengeActivity. It injects itself from the
 * host's challengeComponent and takes the view model scoped to the activity, so list, loading and
 * click state are shared with the host. Adapter clicks on an item or its QR control are forwarded
 * to the view model. Observers bound to the view lifecycle refill the adapter and toggle this
 * fragment's progress view. The host must be a ChallengeActivity whose component already exists.
 */
package com.brinovan.multiplex.challenge.challanges_list

import challenges.ChallengeAdapter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import challenges.ChallengeViewModel
import challenges.ChallengesViewModel
import com.brinovan.multiplex.R
import com.brinovan.multiplex.challenge.ChallengeActivity
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.models.challenge.Challenge
import app.database.AppComponent
import com.brinovan.multiplex.R.id as ViewIds
import javax.inject.Inject

class ChallengesListFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ChallengeViewModel.Factory

    lateinit var viewModel: ChallengesViewModel

    /**
     * Built on first use; the method references call into viewModel, which injection has set by
     * then.
     */
    private val adapter by lazy { ChallengeAdapter(::onChallengeClick, ::onQrClick) }

    private fun onChallengeClick(challenge: Challenge) {
        viewModel.onChallengeClick(challenge)
    }

    private fun onQrClick(challenge: Challenge) {
        viewModel.onQrClick(challenge)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun getLayoutId() = R.layout.fragment_challenges_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.challenge)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the adapter is attached; the lazy adapter accepts data either way.
        observeViewModel()
        setupRecyclerView()
    }

    /**
     * Super is not called; injection comes from the activity's challenge component, and the cast
     * fails if the host is another activity type.
     */
    override fun injectDependencies(component: AppComponent) {
        (activity as ChallengeActivity)
            .challengeComponent
            .inject(this)

        // Using the activity as owner yields the same instance ChallengeActivity created, not a
        // fragment-scoped one.
        viewModel = ViewModelProvider(activity!!, vmFactory)[ChallengeViewModel::class.java]
    }

    private fun observeViewModel() {
        viewModel.challenges().observe(viewLifecycleOwner) { onChallengesLoaded(this, it) }
        viewModel.loading().observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rv_challenges_list)
            .apply {
                adapter = this@ChallengesListFragment.adapter
                itemAnimator = DefaultItemAnimator()
            }
    }

    companion object {
        fun newInstance() = ChallengesListFragment()

        private fun onChallengesLoaded(f: ChallengesListFragment, items: List<Challenge>?) {
            // Replaces the adapter's contents with the emitted list, which is expected to be
            // non-null here.
            f.adapter.setChallenges(items!!)
        }

        private fun onLoadingChanged(f: ChallengesListFragment, isLoading: Boolean) {
            // Uses this layout's progress view, separate from the activity's progress_bar that
            // observes the same flag.
            f.requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

}
