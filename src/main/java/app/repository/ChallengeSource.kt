/*
 * Contract for emitting the challenge list and submitting one challenge.
 */
package app.repository

import com.brinovan.multiplex.models.challenge.Challenge
import rx.Observable

interface ChallengeSource {
    fun getChallenges(): Observable<List<Challenge>>

    fun submit(challenge: Challenge)
}
