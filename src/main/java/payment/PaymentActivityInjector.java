/*
 * Static injection setter that stores the OrdersApiClient in a PaymentActivity2's ordersApi field.
 */
package payment;

import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import com.brinovan.multiplex.payment_2.PaymentActivity2;

/** Sets the injected fields of {@link PaymentActivity2}. */
public final class PaymentActivityInjector {

    public static void injectOrdersApiClient(PaymentActivity2 instance, OrdersApiClient ordersApi) {
        instance.ordersApi = ordersApi;
    }
}
