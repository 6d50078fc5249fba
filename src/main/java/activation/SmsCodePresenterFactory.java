/*
 * Builds a factory that makes a new SmsCodePresenter on each get, taking the preferences and API
 * service from their providers at that moment.
 */
package activation;

import app.auth.SmsCodePresenter;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsCodePresenterFactory {

    public static Factory<SmsCodePresenter> create(Provider<AppPreferences> appPreferencesProvider, Provider<ApiService> apiServiceProvider) {
        return () -> new SmsCodePresenter(appPreferencesProvider.get(), apiServiceProvider.get());
    }
}
