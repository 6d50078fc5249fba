package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.FriendsApiClient;

public final class NetworkClientFactory implements di.InstanceProvider<FriendsApiClient> {
    private final AppModule module;

    public NetworkClientFactory(AppModule module) {
        this.module = module;
    }

    public static NetworkClientFactory create(AppModule module) {
        return new NetworkClientFactory(module);
    }

    public static FriendsApiClient provideNetworkClient(AppModule module) {
        return NullChecks.checkProvided(module.provideFriendsApiClient());
    }

    @Override
    public FriendsApiClient get() {
        return provideNetworkClient(module);
    }
}
