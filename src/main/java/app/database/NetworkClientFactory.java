/*
 * Supplies a FriendsApiClient from AppModule.provideFriendsApiClient, which takes no arguments, so
 * get only forwards the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brinovan.multiplex.network.api_client.FriendsApiClient;

public final class NetworkClientFactory implements Factory<FriendsApiClient> {
    private final AppModule module;

    public NetworkClientFactory(AppModule module) {
        this.module = module;
    }

    public static NetworkClientFactory create(AppModule module) {
        return new NetworkClientFactory(module);
    }

    /**
     * A null client from the module throws a NullPointerException instead of being injected.
     */
    public static FriendsApiClient provideNetworkClient(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFriendsApiClient());
    }

    @Override
    public FriendsApiClient get() {
        return provideNetworkClient(module);
    }
}
