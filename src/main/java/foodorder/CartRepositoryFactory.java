/*
 * A dagger Factory that builds a new FoodOrderPresenter on every get(). It passes app preferences
 * first, then the orders API client.
 */
package foodorder;

import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartRepositoryFactory {

    public static Factory<FoodOrderPresenter> create(Provider<AppPreferences> appPreferencesProvider, Provider<OrdersApiClient> ordersApiClientProvider) {
        return () -> new FoodOrderPresenter(appPreferencesProvider.get(), ordersApiClientProvider.get());
    }
}
