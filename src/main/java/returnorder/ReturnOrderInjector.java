package returnorder;

import com.brinovan.multiplex.return_order.ReturnOrderActivity;

/** Sets the injected fields of {@link ReturnOrderActivity}. */
public final class ReturnOrderInjector {

    public static void injectPresenter(ReturnOrderActivity instance, ReturnOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
