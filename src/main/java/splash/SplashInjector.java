/*
 * Sets the splash activity's API service, preferences and view model factory, each through a
 * direct write to one public field, so one call does not touch the other two.
 */
package splash;

import app.ui.AppPreferences;
import com.brinovan.multiplex.network.ApiService;
import com.brinovan.multiplex.spash.SplashActivity;
import com.brinovan.multiplex.spash.SplashViewModel;

/** Sets the injected fields of {@link SplashActivity}. */
public final class SplashInjector {

    public static void injectApiService(SplashActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectAppPreferences(SplashActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectViewModelFactory(SplashActivity instance, SplashViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
