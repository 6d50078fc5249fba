/*
 * Payment step for a ticket order, always created by newInstance with an argument asking the base
 * fragment to load payment info. When the base refreshes the payment views, it shows the next
 * button only in instant-payment mode and switches the promo code mode on whichever view matches
 * the authorisation state. Pressing next checks the phone and email first and then the terms, and
 * only if both pass does it give the built user info to the presenter.
 */
package com.brinovan.multiplex.f_payment_tickets

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BasePaymentFragment
import app.database.AppComponent
import app.extensions.setOnClick
import kotlinx.android.synthetic.main.f_payment_tickets_order.*
import app.promo.code.PromoCodeBaseView
import app.promo.code.PromoCodeView

class PaymentTicketsOrderFragment: BasePaymentFragment<PromoCodeView>(), PromoCodeBaseView {
    companion object {
        fun newInstance() : PaymentTicketsOrderFragment {
            val fragment = PaymentTicketsOrderFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_ARG_NEED_LOAD_PAYMENT_INFO", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    override lateinit var presenter: PromoCodeView
    private val tag = PaymentTicketsOrderFragment::class.java.simpleName

    override fun getLayoutId(): Int
            = R.layout.f_payment_tickets_order

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun updatePaymentViews(isAuthorised: Boolean) {
        // A null instantPayment counts as false, so the button stays hidden until the presenter
        // sets it to true.
        val isPromoCodeMode = presenter.instantPayment == true
        btn_next.visibility = if (isPromoCodeMode) View.VISIBLE else View.GONE
        if (isAuthorised) authorised_view.setupPromocodeModeIfNeed(isPromoCodeMode)
        else no_authorised_view.setupPromocodeModeIfNeed(isPromoCodeMode)
        // The base update runs after the local visibility changes.
        super.updatePaymentViews(isAuthorised)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.payment)

        btn_next.setOnClick {
            // The terms check runs only when the phone and email are valid.
            if (validatePhoneAndEmail() && validateTermsAndRemote()) {
                presenter.showUserInfo(buildUserInfo())
            }
        }
    }
}
