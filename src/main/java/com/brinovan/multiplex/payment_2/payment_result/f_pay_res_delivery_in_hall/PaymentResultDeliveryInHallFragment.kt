/*
 * Shows the result screen for an in-hall delivery payment, driven by a PaymentResultPresenter
 * through the PaymentResultView callbacks. The presenter is injected through injectDependencies
 * and attached in onViewCreated. It then calls showOrder to reveal the success group and wire the
 * OK button back to onOkClicked. It calls showFinalError or showTryAgain to hide that group and
 * show a message instead. setLoading adds an alpha fade on a card container to the base loading
 * behaviour.
 */
package com.brinovan.multiplex.payment_2.payment_result.f_pay_res_delivery_in_hall

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.payment_2.payment_result.base.BaseSuccessPaymentFragment
import deliveryinhall.PaymentResultPresenter
import deliveryinhall.PaymentResultView
import app.extensions.setOnClick as onClick
import app.database.AppComponent
import javax.inject.Inject
import com.brinovan.multiplex.R.id as ViewIds

class PaymentResultDeliveryInHallFragment : BaseSuccessPaymentFragment<PaymentResultPresenter>(), PaymentResultView {
    companion object Factory {
        fun create(): PaymentResultDeliveryInHallFragment {
            return PaymentResultDeliveryInHallFragment()
        }
    }

    override fun showFinalError() {
        // The success group is hidden before the message so that success content does not stay on
        // screen behind the error; only the message text differs from showTryAgain.
        requireView().findViewById<Group>(ViewIds.success_group).visibility = View.GONE
        val message = getString(R.string.error_when_by_ticket)
        showMessage(message)
    }

    override fun showTryAgain() {
        requireView().findViewById<Group>(ViewIds.success_group).visibility = View.GONE
        val message = getString(R.string.chercass_alert)
        showMessage(message)
    }

    override fun showOrder(order: Order) {
        requireView().findViewById<Group>(ViewIds.success_group).visibility = View.VISIBLE

        // The OK button is wired only here, once an order is shown, and forwards the tap to the
        // presenter.
        requireView().findViewById<AppCompatButton>(ViewIds.btnOk).onClick {
            presenter.onOkClicked()
        }
    }

    @Inject
    lateinit var presenter: PaymentResultPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.f_success_payment_food_order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after super means the view exists before the presenter can call back into
        // methods that use requireView().
        presenter.attach(this)
    }

    override fun setLoading(state: Boolean) {
        super.setLoading(state)
        // Any running view animation is cleared first; then the card's alpha animates to 1 while
        // loading and to 0 otherwise.
        requireView().findViewById<CardView>(ViewIds.alphaContainer).clearAnimation()
        requireView().findViewById<CardView>(ViewIds.alphaContainer).apply {
            this.animate().alpha(
                    if (state) 1.0f else 0.0f
            ).start()
        }
    }

    /**
     * This fills the lateinit presenter, so it must have run before onViewCreated reads it.
     */
    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }
}
