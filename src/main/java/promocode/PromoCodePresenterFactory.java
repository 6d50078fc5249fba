/*
 * Gives Dagger a factory whose get() builds a new PromoCodePresenter each time, reading the orders
 * client and preferences from their providers at that call.
 */
package promocode;

import app.promo.code.PromoCodePresenter;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoCodePresenterFactory {

    public static Factory<PromoCodePresenter> create(Provider<OrdersApiClient> ordersApiClientProvider, Provider<AppPreferences> appPreferencesProvider) {
        return () -> new PromoCodePresenter(ordersApiClientProvider.get(), appPreferencesProvider.get());
    }
}
