package com.brinovan.multiplex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.extensions.setOnClick as onClick

/**
 * The pay buttons for a guest: a card, Google Pay, Privat24, and the login that shows the saved cards.
 */
class PayWithNoAuthorisedUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PayWithAuthorisedUserView(context, attrs, R.layout.pay_no_authorised_user_layout) {

    init {
        findViewById<View>(R.id.login_btn).onClick { actionsListener?.onLoginClicked() }
    }

    override fun onBuyClicked() {
        actionsListener?.onPayByNewCardClicked()
    }
}
