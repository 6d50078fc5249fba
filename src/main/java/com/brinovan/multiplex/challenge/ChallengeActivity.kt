/*
 * Shows the challenge list screen and its loading state. injectDependencies builds a challenge
 * component for this activity, injects the factory and router, then gets the view model and hands
 * it the router. onCreate then observes that model's loading flag, which toggles the progress bar,
 * and its challenge list, which tells the router whether any challenges exist. onCreate reads
 * viewModel, so injectDependencies must have run before it.
 */
package com.brinovan.multiplex.challenge

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import challenges.ChallengeRouter
import challenges.ChallengeViewModel
import challenges.ChallengesViewModel
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.models.challenge.Challenge
import app.database.AppComponent
import di.ChallengeComponent
import com.brinovan.multiplex.R.id as ViewIds
import javax.inject.Inject

class ChallengeActivity : BaseActivity() {

    @Inject
    lateinit var vmFactory: ChallengeViewModel.Factory

    lateinit var viewModel: ChallengesViewModel

    lateinit var challengeComponent: ChallengeComponent

    @Inject
    lateinit var router: ChallengeRouter

    override fun getLayoutId(): Int = R.layout.activity_challenge

    override fun injectDependencies(component: AppComponent) {
        super.injectDependencies(component)
        // The component is created for this activity and must exist before inject can fill
        // vmFactory and router.
        challengeComponent = component.challengeComponentBuilder().create(this)
        challengeComponent.inject(this)
        // The provider may return a model kept across recreation, so the router is set on every
        // call to point at the one injected into this instance.
        viewModel = ViewModelProvider(this, vmFactory)[ChallengeViewModel::class.java].also { it.router = router }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar()

        viewModel.loading().observe(this) { showProgress(this, it) }
        viewModel.challenges().observe(this) { onChallengesChanged(this, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home is the up arrow enabled in setupToolbar and is treated as back; the item still goes
        // to super.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.challenge)
    }

    companion object {

        private fun showProgress(activity: ChallengeActivity, show: Boolean?) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            activity.findViewById<ProgressBar>(ViewIds.progress_bar).visibility = if (show!!) View.VISIBLE else View.GONE
        }

        private fun onChallengesChanged(activity: ChallengeActivity, challenges: List<Challenge>?) {
            // Null and empty lists both pass false; a list of two challenges passes true.
            activity.router.showChallenges(challenges != null && challenges.isNotEmpty())
        }

    }

}
