/*
 * Returns a Dagger factory that makes a new SelectCityViewModelFactory on each get() from the API
 * client and two AppPreferences providers.
 */
package selectcity;

import app.cityselect.SelectCityViewModelImpl;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.MultiplexApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Makes the view model factory of the city and cinema choice. */
public final class SelectCityPresenterModule {

    public static Factory<SelectCityViewModelImpl.SelectCityViewModelFactory> create(Provider<MultiplexApiClient> infoApiClientProvider,
            Provider<AppPreferences> sharedPrefUtilProvider, Provider<AppPreferences> appPrefProvider) {
        // Both preference arguments share one type, so swapping them still compiles; keep the
        // constructor's order.
        return () -> new SelectCityViewModelImpl.SelectCityViewModelFactory(infoApiClientProvider.get(),
                sharedPrefUtilProvider.get(), appPrefProvider.get());
    }
}
