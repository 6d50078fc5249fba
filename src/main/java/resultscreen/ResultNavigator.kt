/*
 * Switches the result activity's container between the result and the score table, and opens the
 * publish dialog over them. Only the score table goes on the back stack, so back() pops from the
 * table to the result and otherwise finishes the activity.
 */
package resultscreen

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.brinovan.multiplex.R
import com.brinovan.multiplex.game.result.d_publish_result.PublishResultDialog
import com.brinovan.multiplex.game.result.game_result.GameResultFragment
import com.brinovan.multiplex.game.result.game_score_table.GameScoreTableFragment

/** The screens of the game's result, in the result activity's contentContainer. */
class ResultNavigator(private val activity: AppCompatActivity) {

    /**
     * A getter, so each use asks the activity for its current fragment manager.
     */
    private val fragmentManager
        get() = activity.supportFragmentManager

    fun showResult() {
        fragmentManager.beginTransaction()
            .replace(R.id.contentContainer, GameResultFragment.create())
            .commit()
    }

    fun showPublishDialog() {
        PublishResultDialog.newInstance().show(fragmentManager, PublishResultDialog::class.java.simpleName)
    }

    fun showScoreTable() {
        fragmentManager.beginTransaction()
            .replace(R.id.contentContainer, GameScoreTableFragment.create())
            .addToBackStack(null)
            .commit()
    }

    /** From the score table back to the result; from the result out of the game. */
    fun back() {
        if (fragmentManager.findFragmentById(R.id.contentContainer) is GameScoreTableFragment) {
            fragmentManager.popBackStack()
        } else {
            finish(Activity.RESULT_OK)
        }
    }

    /**
     * setResult comes before finish so that the calling activity receives the code.
     */
    fun finish(resultCode: Int) {
        activity.setResult(resultCode)
        activity.finish()
    }
}
