/*
 * Injects dependencies into each game result screen: the publish dialog, the result and score
 * table fragments, and the web view activity. Callers obtain an injector through Factory.create
 * and call the matching method.
 */
package result

import com.brinovan.multiplex.game.result.WebViewGameResultActivity
import com.brinovan.multiplex.game.result.d_publish_result.PublishResultDialog
import com.brinovan.multiplex.game.result.game_result.GameResultFragment
import com.brinovan.multiplex.game.result.game_score_table.GameScoreTableFragment

interface ResultViewInjector {
    fun injectPublishResult(publishResultDialog: PublishResultDialog)
    fun injectGameResult(gameResultFragment: GameResultFragment)
    fun injectWebViewResult(activity: WebViewGameResultActivity)
    fun injectScoreTable(gameScoreTableFragment: GameScoreTableFragment)

    interface Factory {
        fun create(): ResultViewInjector
    }
}
