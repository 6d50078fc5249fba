/*
 * Builds a dagger Factory that makes a new PaymentResultPresenter from the orders API client on
 * every get().
 */
package deliveryresult;

import app.orders.repository.OrderStore;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import deliveryinhall.PaymentResultPresenter;
import javax.inject.Provider;

public final class PaymentRepositoryFactory {

    public static Factory<PaymentResultPresenter> create(Provider<OrdersApiClient> ordersApiClientProvider, Provider<OrderStore> orderStoreProvider) {
        // The client is read from its provider when get() runs, not when create() runs.
        return () -> new PaymentResultPresenter(ordersApiClientProvider.get());
    }
}
