/*
 * Supplies a ChallengesClient by asking the given AppModule for one on each get call, and rejects
 * a null result.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brinovan.multiplex.network.api_client.ChallengesClient;

public final class ApiClientFactory2 implements Factory<ChallengesClient> {
    private final AppModule module;

    public ApiClientFactory2(AppModule module) {
        this.module = module;
    }

    public static ApiClientFactory2 create(AppModule module) {
        return new ApiClientFactory2(module);
    }

    /**
     * Delegates to provideChallengesClient and throws a NullPointerException if it returns null,
     * so get never hands out a null client.
     */
    public static ChallengesClient provideApiClient(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideChallengesClient());
    }

    @Override
    public ChallengesClient get() {
        return provideApiClient(module);
    }
}
