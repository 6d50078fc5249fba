/*
 * Shows the player's score on the result screen and forwards button taps to a result view model
 * that belongs to the hosting activity. Injection fills the factory through the activity's game
 * component, so it must run before the view model is fetched. Observers tied to the view lifecycle
 * keep the score text, the main button label and a loading dialog in step with the view model. The
 * share button turns the result container into an image share intent and opens it in a chooser.
 */
package com.brinovan.multiplex.game.result.game_result

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.game.result.WebViewGameResultActivity
import com.brinovan.multiplex.models.game.GameScoreTableItem
import app.database.AppComponent
import app.extensions.setOnClick as onClick
import resultscreen.ResultViewModel as GameResultViewModel
import kotlinx.android.synthetic.main.f_game_result.*
import app.ui.Analytics
import app.ui.Analytics as GameAnalytics
import app.ui.TicketShare
import javax.inject.Inject

class GameResultFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: GameResultViewModel.Factory
    lateinit var viewModel: GameResultViewModel

    override fun getLayoutId(): Int = R.layout.f_game_result

    override fun injectDependencies(component: AppComponent) {
        (activity as WebViewGameResultActivity).gameComponent.injectGameResult(this)
        // The view model is scoped to the activity, not this fragment, so the score table fragment
        // in the same activity gets this same instance; activity!! throws if the fragment is not
        // attached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(GameResultViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GameAnalytics.trackScreen(GameAnalytics.resultScreen())
        viewModel.score.observe(viewLifecycleOwner, ::updateScore)
        viewModel.scores.observe(viewLifecycleOwner, ::updateButtonText)
        viewModel.shareEnabled.observe(viewLifecycleOwner, ::onShareEnabledChanged)
        toolbar.setNavigationOnClickListener(::onToolbarNavigate)
        btn_main.onClick { viewModel.onMainClicked() }
        tv_play_again.onClick {
            viewModel.onPlayAgainClicked()
        }
        tv_share.onClick {
            Analytics.trackEvent(Analytics.shareClicked())
            // The share intent built by TicketShare from result_container is wrapped in a chooser
            // titled with the share string, and started with request code 0x1000.
            startActivityForResult(
                    Intent.createChooser(
                            TicketShare().createImageShareIntentFromView(result_container),
                            resources.getString(R.string.share)
                    ),
                    0x1000
            )
        }
    }

    private fun updateScore(score: Int?) {
        // A null score yields null from toString(), which clears the text.
        tv_user_score.text = score?.toString()
    }

    private fun updateButtonText(list: List<GameScoreTableItem>?) {
        // A null list means no scores yet, so the label is publish; any non-null list, even an
        // empty one, switches it to the rating table label.
        btn_main.text = getString(if (list == null) R.string.publish else R.string.rating_table)
    }

    private fun onShareEnabledChanged(isEnabled: Boolean?) {
        // Comparing with true treats null as false, so a null value dismisses the dialog.
        if (isEnabled == true) {
            // If the fragment has no context, it returns without showing the dialog.
            showLoadingDialog(context ?: return)
        } else {
            dismissLoadingDialog()
        }
    }

    private fun onToolbarNavigate(view: View) {
        viewModel.onBackClicked()
    }

    companion object {
        fun create() = GameResultFragment()
    }

}
