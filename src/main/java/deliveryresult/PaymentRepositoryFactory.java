package deliveryresult;

import app.orders.repository.OrderStore;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRepositoryFactory {

    public static Factory<PaymentRepository> create(Provider<OrdersApiClient> ordersApiClientProvider, Provider<OrderStore> orderStoreProvider) {
        return () -> new PaymentRepository(ordersApiClientProvider.get(), orderStoreProvider.get());
    }
}
