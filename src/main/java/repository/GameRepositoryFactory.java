/*
 * Makes a Dagger factory that builds a new GameRepository around the current game API client on
 * each get().
 */
package repository;

import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.GameApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameRepositoryFactory {

    public static Factory<GameRepository> create(Provider<GameApiClient> gameApiClientProvider, Provider<AppPreferences> appPreferencesProvider) {
        return () -> new GameRepository(gameApiClientProvider.get());
    }
}
