package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.ChallengesClient;

public final class ApiClientFactory2 implements di.InstanceProvider<ChallengesClient> {
    private final AppModule module;

    public ApiClientFactory2(AppModule module) {
        this.module = module;
    }

    public static ApiClientFactory2 create(AppModule module) {
        return new ApiClientFactory2(module);
    }

    public static ChallengesClient provideApiClient(AppModule module) {
        return NullChecks.checkProvided(module.provideChallengesClient());
    }

    @Override
    public ChallengesClient get() {
        return provideApiClient(module);
    }
}
