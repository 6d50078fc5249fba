/*
 * Shows the score table from the same activity-scoped result view model that the result screen
 * uses. Injection sets the factory before the view model is fetched. The recycler gets its layout
 * manager and adapter in onViewCreated, and the scores observer then fills the champion header and
 * the list.
 */
package com.brinovan.multiplex.game.result.game_score_table

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.game.result.WebViewGameResultActivity
import com.brinovan.multiplex.models.game.GameScoreTableItem
import app.database.AppComponent
import app.extensions.setOnClick as onClick
import resultscreen.ResultViewModel as GameResultViewModel
import kotlinx.android.synthetic.main.f_game_score_table.*
import scoretable.ScoreTableAdapter
import app.ui.Analytics as GameAnalytics
import javax.inject.Inject

class GameScoreTableFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: GameResultViewModel.Factory
    lateinit var viewModel: GameResultViewModel

    override fun getLayoutId(): Int = R.layout.f_game_score_table

    override fun injectDependencies(component: AppComponent) {
        (activity as WebViewGameResultActivity).gameComponent.injectScoreTable(this)
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(GameResultViewModel::class.java)
    }

    /**
     * Because it is lazy, one adapter is kept for the life of this fragment instance and reused if
     * the view is recreated.
     */
    private val scoreAdapter: ScoreTableAdapter by lazy { ScoreTableAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GameAnalytics.trackScreen(GameAnalytics.scoreTableScreen())
        with(rv_users) {
            layoutManager = LinearLayoutManager(context)
            adapter = scoreAdapter
        }
        viewModel.scores.observe(viewLifecycleOwner, ::onScoresLoaded)
        btn_back.onClick { viewModel.onBackClicked() }
    }

    // The first entry is shown as the champion, the rest go to the list
    private fun onScoresLoaded(scoreTableList: List<GameScoreTableItem>?) {
        // A null list makes !! throw; the catch only prints the trace, so the header and list keep
        // whatever they showed before.
        try {
            // An empty list leaves the champion fields as they were and submits an empty list.
            // With three items, the first fills the header and the other two go to the adapter.
            scoreTableList!!.firstOrNull()?.let {
                tv_champion_name.text = it.nickName
                tv_champion_phone.text = it.phone
                tv_champion_score.text = "${it.score}"
            }
            scoreAdapter.submitList(scoreTableList.drop(1))
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    companion object {
        fun create() = GameScoreTableFragment()
    }

}
