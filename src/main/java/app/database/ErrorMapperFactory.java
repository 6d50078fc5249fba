/*
 * Supplies a MultiplexApiClient from AppModule.provideMultiplexApiClient, which takes no
 * arguments, so the factory keeps only the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brinovan.multiplex.network.api_client.MultiplexApiClient;

public final class ErrorMapperFactory implements Factory<MultiplexApiClient> {
    private final AppModule module;

    public ErrorMapperFactory(AppModule module) {
        this.module = module;
    }

    public static ErrorMapperFactory create(AppModule module) {
        return new ErrorMapperFactory(module);
    }

    /**
     * Throws a NullPointerException if the module returns null; get delegates here on each call.
     */
    public static MultiplexApiClient provideErrorMapper(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMultiplexApiClient());
    }

    @Override
    public MultiplexApiClient get() {
        return provideErrorMapper(module);
    }
}
