package app.auth

import android.util.Log
import com.brinovan.multiplex.network.ApiService
import app.ui.AppPreferences
import rx.Subscription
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
        if (e.message?.toLowerCase()?.contains("401") == true) {
            view?.showWrongCodeError()
        }
    }

    override fun confirmCode(code: String) {
        signInSubscription = apiService.verifyCode(code, "")
                .p { onCodeAccepted(code) }
                .l { onRequestFinished() }
                .w { apiService.updateUserInfo(mapOf("phone" to getPhoneNumber())) }
                .w { apiService.getUserInfo() }
                .S(Schedulers.io())
                .F(li.a_2.b())
                .Q({
                    appPreferences.saveUserInfo(it)
                    appPreferences.setName(it.personal.name)
                    appPreferences.setSurname(it.personal.surname)
                    appPreferences.setEmail(it.email)
                    view?.onAuthSuccess()
                }, { e -> this@SmsCodePresenter.onConfirmError(e) })

    }
}
