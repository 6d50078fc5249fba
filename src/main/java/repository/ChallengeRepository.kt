/*
 * Marks loaded challenges completed by looking their titles up in AppPreferences, and submitting
 * saves the title there.
 */
package repository

import app.repository.ChallengeSource
import app.ui.AppPreferences
import com.brinovan.multiplex.models.challenge.Challenge
import com.brinovan.multiplex.network.api_client.ChallengesClient
import rx.Observable

/** The challenges from the server; which of them the user completed is kept on the device. */
class ChallengeRepository(
    private val challengesClient: ChallengesClient,
    private val prefs: AppPreferences
) : ChallengeSource {

    override fun getChallenges(): Observable<List<Challenge>> =
        challengesClient.loadChallenges().map { challenges ->
            val completed = prefs.getCompletedChallenges()
            // Completion is matched by title, so challenges sharing a title share the flag; onEach
            // sets it in place and passes the same list on.
            challenges.onEach { it.isCompleted = it.title in completed }
        }

    override fun submit(challenge: Challenge) {
        challenge.isCompleted = true
        prefs.setCompletedChallenges(prefs.getCompletedChallenges() + challenge.title)
    }
}
