package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.ApiClient;

public final class CallbackFactory implements di.InstanceProvider<ApiClient> {
    private final AppModule module;

    public CallbackFactory(AppModule module) {
        this.module = module;
    }

    public static CallbackFactory create(AppModule module) {
        return new CallbackFactory(module);
    }

    public static ApiClient provideCallback(AppModule module) {
        return NullChecks.checkProvided(module.provideApiClient());
    }

    @Override
    public ApiClient get() {
        return provideCallback(module);
    }
}
