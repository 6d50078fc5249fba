/*
 * Static injection setters that place the ApiService and AppPreferences into a
 * FirebaseInstanceIDService. Each writes one field, and neither call depends on the other.
 */
package firebase;

import app.ui.AppPreferences;
import com.brinovan.multiplex.firebase.FirebaseInstanceIDService;
import com.brinovan.multiplex.network.ApiService;

/** Sets the injected fields of {@link FirebaseInstanceIDService}. */
public final class FirebaseInjector {

    public static void injectApiService(FirebaseInstanceIDService instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectAppPreferences(FirebaseInstanceIDService instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
