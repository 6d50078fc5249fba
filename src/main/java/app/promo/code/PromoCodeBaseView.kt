/*
 * Promo code payment view contract; it adds nothing to PaymentView.
 */
package app.promo.code

import app.payment2.PaymentView

interface PromoCodeBaseView : PaymentView
