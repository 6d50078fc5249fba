/*
 * Shows the score of a finished web game. injectDependencies builds a subcomponent from
 * AppComponent, injects the view-model factory, creates the activity-scoped ResultViewModel and
 * gives it a navigator. onCreate then seeds the score from the intent. The game screen starts this
 * activity through createIntent, and a RESULT_OK return for its own request asks the view model to
 * restart the game.
 */
package com.brinovan.multiplex.game.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import app.database.AppComponent
import javax.inject.Inject
import result.ResultViewInjector
import resultscreen.ResultNavigator
import resultscreen.ResultViewModel

class WebViewGameResultActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.a_web_view_game_result_activity
    /**
     * Kept as a field so PublishResultDialog can inject itself from the same subcomponent.
     */
    lateinit var gameComponent: ResultViewInjector
    @Inject lateinit var viewModelFactory: ResultViewModel.Factory
    lateinit var viewModel: ResultViewModel
    override fun injectDependencies(component: AppComponent) {
        super.injectDependencies(component)
        gameComponent = component.resultFactory().create()
        gameComponent.injectWebViewResult(this)
        // Must follow injectWebViewResult, which sets viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ResultViewModel::class.java)
        viewModel.setNavigator(ResultNavigator(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_RESULT && resultCode == Activity.RESULT_OK) {
            viewModel.restartGame()
        }
    }

    companion object {
        private const val KEY_GAME_SCORE: String = "key_game_score"
        private const val REQ_RESULT = 666

        /**
         * For example, createIntent(ctx, 120) yields an intent carrying 120 under KEY_GAME_SCORE.
         */
        fun createIntent(context: Context, gameScore: Int): Intent {
            return Intent(context, WebViewGameResultActivity::class.java)
                .apply { putExtra(KEY_GAME_SCORE, gameScore) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the view model keeps its score. viewModel must
        // already be set by injectDependencies, or the lateinit throws. A missing extra gives -1.
        if (savedInstanceState == null) {
            viewModel.score.value = intent.getIntExtra(KEY_GAME_SCORE, -1)
        }
    }
}
