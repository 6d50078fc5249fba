/*
 * Static injection setters for a PaymentFoodOrderFragment. The FoodOrderPresenter goes into
 * presenter and the ShowtimeFilter into the field named dataSource, one field per call.
 */
package foodorder;

import app.booking.ShowtimeFilter;
import com.brinovan.multiplex.payment_2.pre_payment.f_payment_with_food_order.PaymentFoodOrderFragment;
import foodorder.FoodOrderPresenter;

/** Sets the injected fields of {@link PaymentFoodOrderFragment}. */
public final class CartFragmentInjector {

    public static void injectPresenter(PaymentFoodOrderFragment instance, FoodOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectShowtimeFilter(PaymentFoodOrderFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }
}
