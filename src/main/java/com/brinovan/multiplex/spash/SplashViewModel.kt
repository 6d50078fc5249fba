/*
 * Refreshes the signed-in user's info before the splash moves on, and signals the end through
 * loaded. loaded turns true on every path: at once without sign-in, after the info is saved, and
 * after a failure. The Factory builds the model from the injected prefs and client.
 */
package com.brinovan.multiplex.spash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.AppPreferences
import app.ui.applySchedulers
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import io.reactivex.disposables.Disposable

/** The start: refreshes the signed-in user's info, then tells the splash it may go on. */
class SplashViewModel(
    private val prefs: AppPreferences,
    private val friendsApiClient: FriendsApiClient
) : ViewModel() {

    private val loadedLiveData = MutableLiveData<Boolean>()
    val loaded: LiveData<Boolean> = loadedLiveData

    private var disposable: Disposable? = null

    fun load() {
        if (!prefs.isAuthorized()) {
            loadedLiveData.value = true
            return
        }
        disposable = friendsApiClient.getUserInfo()
            .applySchedulers()
            .subscribe({ response ->
                response.body()?.let { prefs.saveUserInfo(it) }
                loadedLiveData.value = true
            }, {
                it.printStackTrace()
                loadedLiveData.value = true
            })
    }

    override fun onCleared() {
        // Disposing stops a pending request from writing to loaded after the model is cleared.
        disposable?.dispose()
        super.onCleared()
    }

    class Factory(
        private val prefs: AppPreferences,
        private val friendsApiClient: FriendsApiClient
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SplashViewModel(prefs, friendsApiClient) as T
    }
}
