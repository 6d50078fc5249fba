package profile;

import com.brinovan.multiplex.network.ApiService;
import com.brinovan.multiplex.profile_screen.ProfileActivity;

/** Sets the injected fields of {@link ProfileActivity}. */
public final class ProfileActivityInjector {

    public static void injectApiService(ProfileActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
