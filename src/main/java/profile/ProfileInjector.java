/*
 * Static injection setters for an AuthorizedUserProfileFragment: the ShowtimeFilter goes into
 * dataSource, AppPreferences into prefs and ApiService into apiService. Each writes one field, so
 * they can run in any order.
 */
package profile;

import app.booking.ShowtimeFilter;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.ApiService;
import com.brinovan.multiplex.profile_screen.AuthorizedUserProfileFragment;

/** Sets the injected fields of {@link AuthorizedUserProfileFragment}. */
public final class ProfileInjector {

    public static void injectShowtimeFilter(AuthorizedUserProfileFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectAppPreferences(AuthorizedUserProfileFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectApiService(AuthorizedUserProfileFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
