/*
 * Loads the challenges from the source once, when the view model is created, and publishes a
 * loading flag and the list through LiveData. A failed load publishes an empty list, so loading
 * turns false after either success or error. A list click routes to the details by the challenge's
 * index. A QR click or a detail click submits the challenge and then re-emits the same list so
 * observers run again. The subscription is dropped in onCleared.
 */
package challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ChallengeSource
import app.ui.applySchedulers
import com.brinovan.multiplex.models.challenge.Challenge
import rx.Subscription

/** The challenges, shared by the challenge screen, its list and the pager of details. */
class ChallengeViewModel(
    var router: ChallengeRouter,
    private val source: ChallengeSource
) : ViewModel(), ChallengesViewModel, ChallengeDetailViewModel {

    class Factory(
        private val router: ChallengeRouter,
        private val source: ChallengeSource
    ) : ViewModelProvider.Factory {

        /**
         * The cast holds only when the provider asks for this class, because any modelClass gets a
         * ChallengeViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChallengeViewModel(router, source) as T
    }

    private val loading = MutableLiveData<Boolean>()

    private val challenges = MutableLiveData<List<Challenge>>()

    private val subscription: Subscription

    init {
        // The flag is set before subscribing, so observers see true until onLoaded clears it.
        loading.value = true
        subscription = source.getChallenges()
            .applySchedulers()
            .subscribe({ onLoaded(it) }, { onLoaded(emptyList()) })
    }

    private fun onLoaded(items: List<Challenge>) {
        challenges.value = items
        loading.value = false
    }

    override fun loading(): LiveData<Boolean> = loading

    override fun challenges(): LiveData<List<Challenge>> = challenges

    override fun onChallengeClick(challenge: Challenge) {
        router.details(challenge.index)
    }

    override fun onQrClick(challenge: Challenge) {
        source.submit(challenge)
        // This assigns the list to itself, which makes every observer fire again after the submit
        // even though the list object is unchanged.
        challenges.value = challenges.value
    }

    /**
     * Before the first load finishes the value is null, and this returns an empty list instead.
     */
    override fun getChallenges(): List<Challenge> = challenges.value.orEmpty()

    override fun onChallengeClicked(challenge: Challenge) = onQrClick(challenge)

    override fun onCleared() {
        subscription.unsubscribe()
    }
}
