/*
 * Puts the given presenter straight into PaymentResultDeliveryInHallFragment's presenter field and
 * does no other setup.
 */
package deliveryresult;

import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_delivery_in_hall.PaymentResultDeliveryInHallFragment;
import deliveryinhall.PaymentResultPresenter;

/** Sets the injected fields of {@link PaymentResultDeliveryInHallFragment}. */
public final class DeliveryFragmentInjector {

    public static void injectPresenter(PaymentResultDeliveryInHallFragment instance, PaymentResultPresenter presenter) {
        instance.presenter = presenter;
    }
}
