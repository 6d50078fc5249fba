package discounts;

import app.discounts.DiscountPresenter;
import com.brinovan.multiplex.discounts_screen.DiscountsActivity;

/** Sets the injected fields of {@link DiscountsActivity}. */
public final class DiscountsActivityInjector {

    public static void injectPresenter(DiscountsActivity instance, DiscountPresenter presenter) {
        instance.presenter = presenter;
    }
}
