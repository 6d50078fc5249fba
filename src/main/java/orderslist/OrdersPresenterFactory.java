/*
 * A dagger Factory that builds a new OrdersPresenter2 on every get(), reading each of its five
 * providers at that moment.
 */
package orderslist;

import app.booking.ShowtimeFilter;
import app.cinemas.CinemasRepository;
import app.orders.repository.OrderStore;
import app.orders2.OrdersPresenter2;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrdersPresenterFactory {

    public static Factory<OrdersPresenter2> create(Provider<AppPreferences> appPreferencesProvider, Provider<ShowtimeFilter> showtimeFilterProvider, Provider<FriendsApiClient> friendsApiClientProvider, Provider<OrderStore> orderStoreProvider, Provider<CinemasRepository> cinemasRepositoryProvider) {
        // Arguments follow the constructor's order: preferences, showtime filter, friends API
        // client, order store, cinemas repository.
        return () -> new OrdersPresenter2(appPreferencesProvider.get(), showtimeFilterProvider.get(), friendsApiClientProvider.get(), orderStoreProvider.get(), cinemasRepositoryProvider.get());
    }
}
