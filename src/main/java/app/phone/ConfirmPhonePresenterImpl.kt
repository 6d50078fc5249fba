/*
 * Sends a phone-change confirmation code to the API and passes the outcome to a view that may or
 * may not be attached. confirmCode shows progress while the request runs, then hands the view
 * either the returned status or an error string resource. Every view update is skipped while no
 * view is attached.
 */
package app.phone

import android.util.Log
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.ApiService
import app.ui.toV1Observable
import rx.Subscription

internal class ConfirmPhonePresenterImpl(
        private val apiService: ApiService
) : ConfirmPhonePresenter{

    private val TAG = ConfirmPhonePresenterImpl::class.java.simpleName

    private var view: ConfirmPhoneView? = null
    private var subscription: Subscription? = null

    override fun confirmCode(code: String) {
        // Cancels any pending request so only the latest code's result reaches the view.
        subscription?.unsubscribe()
        subscription = apiService.confirmPhoneChange(code).toV1Observable()
                .doOnSubscribe { onSendStart() }
                .doAfterTerminate { onSendEnd() }
                .subscribe({
                    view?.showChangeStatus(it.change_status)
                }, { e ->
                    handleConfirmError(e)
                })
    }

    private fun onSendStart() {
        view?.setProgressVisible(true)
    }

    private fun onSendEnd() {
        view?.setProgressVisible(false)
    }

    private fun handleConfirmError(e: Throwable) {
        Log.e(TAG, e.message, e)
        // A 403 response means the entered code was rejected
        if (e.message?.contains("403") == true) {
            view?.showErrorMessage(R.string.wrong_code)
        } else {
            // Any other failure, including one with a null message, gets the generic error text.
            view?.showErrorMessage(R.string.error)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun attachView(view: ConfirmPhoneView) {
        this.view = view
    }
}
