package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.GameApiClient;

public final class HttpClientFactory implements di.InstanceProvider<GameApiClient> {
    private final AppModule module;

    public HttpClientFactory(AppModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(AppModule module) {
        return new HttpClientFactory(module);
    }

    public static GameApiClient provideHttpClient(AppModule module) {
        return NullChecks.checkProvided(module.provideGameApiClient());
    }

    @Override
    public GameApiClient get() {
        return provideHttpClient(module);
    }
}
