/*
 * Confirms an SMS code and then signs the user in. confirmCode verifies the code, updates the
 * profile with the stored phone number, then fetches user info, each step starting only after the
 * previous one emits. Network work runs on the io scheduler, and results arrive on the Android
 * main thread, where the user info is saved and the view is notified. attach stores the view and
 * detach clears it and unsubscribes, so later callbacks reach no view.
 */
package app.auth

import android.util.Log
import com.brinovan.multiplex.network.ApiService
import app.ui.AppPreferences
import app.ui.toV1Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SmsCodePresenter(private val appPreferences: AppPreferences, private val apiService: ApiService): SmsCodeContract {

    private var view: SmsCodeView? = null
    private var pendingSubscription: Subscription? = null
    private var signInSubscription: Subscription? = null
    private val TAG = SmsCodePresenter::class.java.simpleName

    override fun detach() {
        this.view = null
        disposeWith(pendingSubscription)
        disposeWith(signInSubscription)
    }

    override fun attach(view: SmsCodeView) {
        this.view = view
    }

    private fun disposeWith(subscription: Subscription?) {
        subscription?.unsubscribe()
    }

    /**
     * Strips spaces from the stored phone and prepends "+38", so "67 123 45" becomes "+386712345".
     */
    fun getPhoneNumber() = "+38".plus(appPreferences.getPhone()?.replace(" ", ""))


    private fun onCodeAccepted(code: String) {
        view?.showProgress(true)
        Log.d("myLog", "code length = " + code.length)
    }

    private fun onRequestFinished() {
        view?.showProgress(false)
    }

    private fun onConfirmError(e: Throwable) {
        Log.e(TAG, e.message, e)
        // Only errors whose message contains "401" show the wrong-code error; any other error is
        // only logged.
        if (e.message?.toLowerCase()?.contains("401") == true) {
            view?.showWrongCodeError()
        }
    }

    override fun confirmCode(code: String) {
        // The progress indicator is shown on subscribe, and doAfterTerminate hides it after either
        // success or error.
        signInSubscription = apiService.verifyCode(code, "").toV1Observable()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onCodeAccepted(code) }
                .flatMap { apiService.updateUserInfo(hashMapOf<String, Any>("phone" to getPhoneNumber())).toV1Observable() }
                .flatMap { apiService.getUserInfo().toV1Observable() }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { onRequestFinished() }
                .subscribe({
                    // The whole user info, then its name, surname and email, are stored before the
                    // view is told of success.
                    appPreferences.saveUserInfo(it)
                    appPreferences.setName(it.personal.name)
                    appPreferences.setSurname(it.personal.surname)
                    appPreferences.setEmail(it.email)
                    view?.onAuthSuccess()
                }, { e -> this@SmsCodePresenter.onConfirmError(e) })

    }
}
