package app.database;

import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.MultiplexApiClient;

public final class ErrorMapperFactory implements di.InstanceProvider<MultiplexApiClient> {
    private final AppModule module;

    public ErrorMapperFactory(AppModule module) {
        this.module = module;
    }

    public static ErrorMapperFactory create(AppModule module) {
        return new ErrorMapperFactory(module);
    }

    public static MultiplexApiClient provideErrorMapper(AppModule module) {
        return NullChecks.checkProvided(module.provideMultiplexApiClient());
    }

    @Override
    public MultiplexApiClient get() {
        return provideErrorMapper(module);
    }
}
