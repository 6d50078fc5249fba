/*
 * Supplies Dagger with a new OrderSourceImpl on each get(), built from the preferences, the order
 * store and the friends client.
 */
package repository;

import app.orders.repository.OrderStore;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import datasource.OrderSourceImpl;
import javax.inject.Provider;

public final class OrderRepositoryFactory {

    public static Factory<OrderSourceImpl> create(Provider<AppPreferences> appPreferencesProvider, Provider<OrdersApiClient> ordersApiClientProvider, Provider<OrderStore> orderStoreProvider, Provider<FriendsApiClient> friendsApiClientProvider) {
        // The constructor takes preferences, store and friends client, which is not the order of
        // create's parameters.
        return () -> new OrderSourceImpl(appPreferencesProvider.get(), orderStoreProvider.get(), friendsApiClientProvider.get());
    }
}
