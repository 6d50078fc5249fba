package challenges

import androidx.appcompat.app.AppCompatActivity
import com.brinovan.multiplex.R
import com.brinovan.multiplex.challenge.challanges_list.ChallengesListFragment
import com.brinovan.multiplex.challenge.challenge_preview.ChallengePreviewFragment
import com.brinovan.multiplex.challenge.challenges_details_list.ChallengeDetailListFragment

/** The fragments of the challenge screen, in its challengeContainer. */
class ChallengeRouter(private val activity: AppCompatActivity) {

    /** The list when there are challenges, else the preview; a screen of the right kind stays. */
    fun showChallenges(hasChallenges: Boolean) {
        val current = activity.supportFragmentManager.findFragmentById(R.id.challengeContainer)
        if (current == null || (current is ChallengePreviewFragment) == hasChallenges) {
            val fragment = if (hasChallenges) ChallengesListFragment.newInstance() else ChallengePreviewFragment.newInstance()
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.challengeContainer, fragment)
                .commit()
        }
    }

    /** The pager of details, opened at the challenge [index]; back returns to the list. */
    fun details(index: Int) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.challengeContainer, ChallengeDetailListFragment.newInstance(index))
            .addToBackStack(null)
            .commit()
    }
}
