package challenges

import androidx.lifecycle.LiveData
import com.brinovan.multiplex.models.challenge.Challenge

/** What the challenge screen and its list read. */
interface ChallengesViewModel {

    fun loading(): LiveData<Boolean>

    fun challenges(): LiveData<List<Challenge>>

    fun onChallengeClick(challenge: Challenge)

    fun onQrClick(challenge: Challenge)
}

/** What the pager of a challenge's details reads. */
interface ChallengeDetailViewModel {

    fun getChallenges(): List<Challenge>

    fun onChallengeClicked(challenge: Challenge)
}
