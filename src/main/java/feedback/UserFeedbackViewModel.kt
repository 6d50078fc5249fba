/*
 * Backs the user feedback screen. sendUserFeedback runs the send use case in viewModelScope and
 * publishes either its response or UnexpectedError through feedbackStatus. clearFeedbackStatus
 * sets that status back to null once it has been handled. The phone-number helper suspends in the
 * caller's coroutine and falls back to an empty string. The nested factory passes both use cases
 * into the constructor.
 */
package feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.feedback.SendUserFeedbackUseCase
import app.payment2.BaseViewModel
import app.payment2.UseCase
import com.brinovan.multiplex.network.models.help.FeedbackStatusResponse
import com.brinovan.multiplex.network.models.help.FormData
import kotlinx.coroutines.launch

class UserFeedbackViewModel(
    private val sendUserFeedbackUseCase: SendUserFeedbackUseCase,
    private val getFormattedUserPhoneNumberUseCase: FormattedPhoneNumberUseCase
) : BaseViewModel() {

    /**
     * Ignores modelClass and casts the result, so it must only be asked for UserFeedbackViewModel.
     */
    class ViewModelFactory(
        private val sendUserFeedbackUseCase: SendUserFeedbackUseCase,
        private val getFormattedUserPhoneNumberUseCase: FormattedPhoneNumberUseCase
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserFeedbackViewModel(
                sendUserFeedbackUseCase = sendUserFeedbackUseCase,
                getFormattedUserPhoneNumberUseCase = getFormattedUserPhoneNumberUseCase
            ) as T
        }
    }

    /**
     * Null means there is no status to show, and only this class writes it.
     */
    private val _feedbackStatus = MutableLiveData<FeedbackStatusResponse?>()
    val feedbackStatus: LiveData<FeedbackStatusResponse?> = _feedbackStatus

    fun clearFeedbackStatus() {
        _feedbackStatus.value = null
    }

    suspend fun getFormattedPhoneNumberFromAccount(): String {
        return try {
            // Any exception becomes null here, and the elvis turns that null into an empty string.
            getFormattedUserPhoneNumberUseCase.compute(UseCase.Default)
        } catch (e: Exception) {
            null
        } ?: ""
    }

    fun sendUserFeedback(date: FormData) {
        viewModelScope.launch {
            try {
                val response = sendUserFeedbackUseCase.compute(
                    SendUserFeedbackUseCase.SendUserFeedbackParams(formData = date)
                )
                _feedbackStatus.value = response
            } catch (e: Exception) {
                // Every exception is mapped to this status, so observers get a result whether or
                // not the send succeeds.
                _feedbackStatus.value = FeedbackStatusResponse.UnexpectedError
            }
        }
    }

}
