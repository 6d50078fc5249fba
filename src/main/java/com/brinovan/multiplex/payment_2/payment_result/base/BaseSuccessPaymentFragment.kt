/*
 * Shared base for post-payment fragments that implement OrderStatusView, mapping its callbacks to
 * dialogs and to navigation through the PaymentActivity2 presenter. showMessage opens an alert
 * whose OK button closes it and returns to the order. Destroying the fragment posts a
 * PaymentResultEvent to the event bus.
 */
package com.brinovan.multiplex.payment_2.payment_result.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.payment_2.PaymentActivity2
import app.events.EventBus
import app.events.PaymentResultEvent
import app.orders.MvpPresenter
import app.orders.OrderStatusView

abstract class BaseSuccessPaymentFragment<P : MvpPresenter> :
    BaseFragment(),
    OrderStatusView {

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    protected fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { di, _ ->
                    onDialogOkClicked(di)
                }
                .show()
        }
    }



    /**
     * Shows no progress indicator; instead it refreshes app data through the application object
     * and asks the presenter to return to the main screen.
     */
    override fun showProgress() {
        (context?.applicationContext as? MultiplexApp)?.refreshData()
        (activity as? PaymentActivity2)?.presenter?.returnToMain()
    }

    override fun showPaymentCanceled() {
        showMessage(getString(R.string.payment_cancel))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted each time the fragment is destroyed, so subscribers learn that the result screen
        // has closed.
        EventBus.post(PaymentResultEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun setLoading(loading: Boolean) {

        // The dialog is shown only while a context exists; dismissal needs none.
        if (loading) {
            context?.let {
                showLoadingDialog(it)
            }
        } else {
            dismissLoadingDialog()
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    private fun onDialogOkClicked(di: DialogInterface) {
        // The dialog is dismissed before navigation, so it does not outlive the screen change.
        di.dismiss()
        (activity as? PaymentActivity2)?.presenter?.returnToOrder()
    }

}
