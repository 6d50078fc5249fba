package resultscreen

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.GameScoreSource
import app.ui.AppPreferences
import app.ui.applySchedulers
import com.brinovan.multiplex.models.game.GameScoreTableItem
import rx.Subscription

/** The game's result, shared by the result screen, its fragments and the publish dialog. */
class ResultViewModel(
    private val prefs: AppPreferences,
    private val source: GameScoreSource
) : ViewModel() {

    class Factory(
        private val prefs: AppPreferences,
        private val source: GameScoreSource
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ResultViewModel(prefs, source) as T
    }

    val score = MutableLiveData<Int>()

    /** The score table, once the result is published. */
    val scores = MutableLiveData<List<GameScoreTableItem>>()

    /** True while the result is being published. */
    val shareEnabled = MutableLiveData<Boolean>()

    /** The name the player published under last time. */
    val playerName: String
        get() = prefs.getGamePlayerName()

    private var navigator: ResultNavigator? = null

    private var subscription: Subscription? = null

    /** The first navigator shows the result; later ones (after a restart of the screen) take over. */
    fun setNavigator(navigator: ResultNavigator) {
        val first = this.navigator == null
        this.navigator = navigator
        if (first) {
            navigator.showResult()
        }
    }

    fun publishResult(name: String) {
        prefs.saveGamePlayerName(name)
        shareEnabled.value = true
        subscription = source.getScoreTable(name, score.value ?: 0)
            .applySchedulers()
            .subscribe({
                shareEnabled.value = false
                scores.value = it
                navigator?.showScoreTable()
            }, {
                shareEnabled.value = false
            })
    }

    fun onMainClicked() {
        if (scores.value == null) navigator?.showPublishDialog() else navigator?.showScoreTable()
    }

    fun onPlayAgainClicked() = restartGame()

    /** Back to the game, which stays open for another round. */
    fun restartGame() {
        navigator?.finish(Activity.RESULT_CANCELED)
    }

    fun onBackClicked() {
        navigator?.back()
    }

    override fun onCleared() {
        subscription?.unsubscribe()
    }
}
