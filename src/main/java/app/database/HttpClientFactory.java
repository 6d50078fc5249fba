/*
 * Supplies a GameApiClient from AppModule.provideGameApiClient and needs no dependencies beyond
 * the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brinovan.multiplex.network.api_client.GameApiClient;

public final class HttpClientFactory implements Factory<GameApiClient> {
    private final AppModule module;

    public HttpClientFactory(AppModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(AppModule module) {
        return new HttpClientFactory(module);
    }

    /**
     * Returns the GameApiClient the module builds. A null from the module throws a
     * NullPointerException.
     */
    public static GameApiClient provideHttpClient(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGameApiClient());
    }

    @Override
    public GameApiClient get() {
        return provideHttpClient(module);
    }
}
