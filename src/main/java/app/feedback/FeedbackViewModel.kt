/*
 * Collects feedback, validates it and sends it with an archived log file. setEmail and setMessage
 * push input into LiveData, the error streams are mapped from that input, and submit enablement is
 * recomputed after each change. sendFeedback zips the log file, sends it with the email and
 * message, reports Loading, Success or Error through uiState, and deletes the archive on either
 * outcome. The stored subscription lets onCleared cancel a request that is still running.
 */
package app.feedback

import android.content.Context
import android.os.Environment
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.AppPreferences
import app.logging.FileLogger
import app.ui.FileHelper
import app.ui.KeyboardUtils
import com.facebook.FacebookSdk
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import rx.Observable
import rx.Subscription
import utils.AppUtils
import java.io.File

class FeedbackViewModel(
    app: MultiplexApp,
    private val prefs: AppPreferences
) : AndroidViewModel(app) {

    companion object {}

    sealed class UiState {
        object Loading : UiState()
        object Success : UiState()
        class Error(val message: String) : UiState()
    }

    private val uiState = MutableLiveData<UiState>()
    private val emailData = MutableLiveData<String>()
    private val messageData = MutableLiveData<String>()
    private val submitEnabled = MutableLiveData<Boolean>()

    /**
     * Each error is derived from the latest input: null means valid, and otherwise it is a
     * localized message from the validators below.
     */
    val emailError: LiveData<String> = Transformations.map(emailData, ::validateEmail)
    val messageError: LiveData<String> = Transformations.map(messageData, ::validateMessage)

    private var subscription: Subscription? = null

    fun getUiState(): LiveData<UiState> = uiState

    fun getSubmitEnabled(): LiveData<Boolean> = submitEnabled

    fun setEmail(email: String) {
        emailData.value = email
        updateSubmitEnabled()
    }

    fun setMessage(message: String) {
        messageData.value = message
        updateSubmitEnabled()
    }

    /**
     * Submit is enabled only when both inputs are non-empty and neither mapped error holds a
     * message. Mapped LiveData computes values only while observed, so the error checks apply once
     * the UI observes them.
     */
    private fun updateSubmitEnabled() {
        submitEnabled.value = emailError.value == null && messageError.value == null
                && !emailData.value.isNullOrEmpty() && !messageData.value.isNullOrEmpty()
    }

    fun sendFeedback() {
        try {
            val logFile = FileLogger.getLogFile(getApplication())
            // If the external downloads directory is unavailable, the !! throws, and the catch
            // below turns that into an Error state.
            val archive = FileHelper.createArchive(logFile, getApplication<MultiplexApp>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!, "multiplex")
            val apiClient = getApplication<MultiplexApp>().multiplexApiClient

            // Loading is posted on subscribe, before any result arrives.
            subscription = KeyboardUtils.applySchedulers(
                    apiClient.sendLogFile(archive, emailData.value, messageData.value + AppUtils.getFeedbackBody(getApplication(), prefs)))
                    .doOnSubscribe { showLoading() }
                    .subscribe({
                        uiState.value = UiState.Success
                        // The archive path may be null, and then there is nothing to delete.
                        if(archive != null) {
                            deleteFile(archive)
                        }
                    }, {
                        // An error with no localized message is shown as an empty string.
                        // return@subscribe leaves only this lambda.
                        uiState.value = UiState.Error(it.localizedMessage ?: "")
                        if(archive == null) return@subscribe
                        deleteFile(archive)
                    })
        } catch (e: Exception) {
            uiState.value = UiState.Error(e.localizedMessage ?: "")
        }
    }

    private fun showLoading() {
        uiState.value = UiState.Loading
    }

    override fun onCleared() {
        super.onCleared()
        val subscription = subscription
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * The Observable completes even if deletion throws, and its result is ignored. This
     * subscription is not stored, so onCleared does not cancel it.
     */
    private fun deleteFile(file: String) {
        val archiveObservable: Observable<Void> = Observable.create {
            try {
                val fileToDelete = File(file)
                fileToDelete.delete()
                // Retry through the canonical path, then as an app-private file
                if (fileToDelete.exists()) {
                    val canonicalPath = fileToDelete.canonicalFile
                    canonicalPath.delete()
                    if (fileToDelete.exists()) {
                        FacebookSdk.getApplicationContext().deleteFile(fileToDelete.name)
                    }
                }
                it.onCompleted()
            } catch (e: Exception) {
                it.onCompleted()
            }
        }
        KeyboardUtils.applySchedulers(archiveObservable).subscribe({}, {})
    }

    /**
     * Null or empty input gives field_cannot_be_empty. Non-empty text that fails
     * Patterns.EMAIL_ADDRESS, such as "abc", gives invalid_email.
     */
    private fun validateEmail(it: String?) = if (it.isNullOrEmpty())
        getApplication<MultiplexApp>().getString(R.string.field_cannot_be_empty)
    else if (!Patterns.EMAIL_ADDRESS.matcher(it).matches())
        getApplication<MultiplexApp>().getString(R.string.invalid_email)
    else null

    private fun validateMessage(it: String?) = if (it.isNullOrEmpty())
        getApplication<MultiplexApp>().getString(R.string.field_cannot_be_empty)
    else null

    class ViewModelFactory(
        private val context: Context,
        private val prefs: AppPreferences
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so every request gets a FeedbackViewModel. The application
         * context must be a MultiplexApp, or the cast throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FeedbackViewModel(context.applicationContext as MultiplexApp, prefs) as T
        }
    }
}
