/*
 * Supplies a Dagger Factory for ChallengeRepository, built from a challenges client provider and
 * an app preferences provider.
 */
package repository;

import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.ChallengesClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChallengeRepositoryFactory {

    public static Factory<ChallengeRepository> create(Provider<ChallengesClient> challengesClientProvider, Provider<AppPreferences> appPreferencesProvider) {
        // Each get() asks both providers again and builds a new ChallengeRepository, so nothing is
        // cached between calls.
        return () -> new ChallengeRepository(challengesClientProvider.get(), appPreferencesProvider.get());
    }
}
