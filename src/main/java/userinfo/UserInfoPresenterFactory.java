/*
 * Supplies Dagger with a new UserInfoPresenter on each get(), built from the reference data
 * client, the friends client and preferences, read from their providers at that call.
 */
package userinfo;

import app.ui.AppPreferences;
import app.userinfo.UserInfoPresenter;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import com.brinovan.multiplex.network.api_client.ReferenceDataClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoPresenterFactory {

    public static Factory<UserInfoPresenter> create(Provider<ReferenceDataClient> referenceDataClientProvider, Provider<FriendsApiClient> friendsApiClientProvider, Provider<AppPreferences> appPreferencesProvider) {
        return () -> new UserInfoPresenter(referenceDataClientProvider.get(), friendsApiClientProvider.get(), appPreferencesProvider.get());
    }
}
