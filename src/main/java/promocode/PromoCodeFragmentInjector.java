/*
 * Hands a PromoCodeView to the payment tickets fragment by a direct write to its public presenter
 * field.
 */
package promocode;

import app.promo.code.PromoCodeView;
import com.brinovan.multiplex.f_payment_tickets.PaymentTicketsOrderFragment;

/** Sets the injected fields of {@link PaymentTicketsOrderFragment}. */
public final class PromoCodeFragmentInjector {

    public static void injectPresenter(PaymentTicketsOrderFragment instance, PromoCodeView presenter) {
        instance.presenter = presenter;
    }
}
