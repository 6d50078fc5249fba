/*
 * Inflates the given pay layout into itself and routes each button tap to the
 * PaymentActionsListener set through setListener; with no listener set, taps do nothing. The guest
 * subclass passes its own layout and overrides the main buy action.
 */
package com.brinovan.multiplex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.setOnClick as onClick
import views.PaymentActionsListener

/**
 * The pay buttons for a logged-in user: the saved card, another card, Google Pay and Privat24.
 */
open class PayWithAuthorisedUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, layoutRes: Int = R.layout.pay_authorised_user_layout
) : FrameLayout(context, attrs) {

    interface Listener : PaymentActionsListener

    protected var actionsListener: PaymentActionsListener? = null

    /**
     * These are the ids that setButtonsIsActive toggles; an id missing from the inflated layout is
     * skipped there.
     */
    private val buttonIds = listOf(R.id.buy_btn, R.id.another_pay_btn, R.id.gpay_buy_btn, R.id.privat_buy_btn)

    init {
        inflate(context, layoutRes, this)
        // The Google Pay block stays hidden until a caller reports that it is available.
        setGooglePayAvailable(false)
        findViewById<View>(R.id.buy_btn).onClick { onBuyClicked() }
        findViewById<View>(R.id.gpay_buy_btn).onClick { actionsListener?.onGooglePayClicked() }
        findViewById<View>(R.id.privat_buy_btn).onClick { actionsListener?.onPayByCardClicked() }
        // Looked up with a safe call, so a layout without this button still inflates the view.
        findViewById<View>(R.id.another_pay_btn)?.onClick { actionsListener?.onPayByNewCardClicked() }
    }

    /**
     * Pays with the saved card here; subclasses can send the main buy button elsewhere.
     */
    protected open fun onBuyClicked() {
        actionsListener?.onPayWithSavedCardClicked()
    }

    fun setListener(listener: PaymentActionsListener?) {
        this.actionsListener = listener
    }

    fun setGooglePayAvailable(isAvailable: Boolean) {
        findViewById<View>(R.id.gPayContainer).visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    fun setButtonsIsActive(isActive: Boolean) {
        buttonIds.forEach { id ->
            findViewById<View>(id)?.apply {
                isEnabled = isActive
                // Disabled buttons are dimmed to half opacity.
                alpha = if (isActive) 1f else 0.5f
            }
        }
    }

    // A promo code or a zero price pays without money: the pay buttons give way to the "next" button
    fun setupPromocodeModeIfNeed(isPromoCodeMode: Boolean) {
        findViewById<View>(R.id.paymentMethods).visibility = if (isPromoCodeMode) View.GONE else View.VISIBLE
        findViewById<View>(R.id.zeroPriceMode).visibility = if (isPromoCodeMode) View.VISIBLE else View.GONE
    }
}
