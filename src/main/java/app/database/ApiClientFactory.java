/*
 * Supplies the ReferenceDataClient that AppModule.getApiClient reads from the application object,
 * and needs nothing but the module. Each get() repeats that lookup, and a null result makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.brinovan.multiplex.network.api_client.ReferenceDataClient;


public final class ApiClientFactory implements Factory<ReferenceDataClient> {
    private final AppModule module;

    public ApiClientFactory(AppModule module) {
        this.module = module;
    }

    public static ApiClientFactory create(AppModule module) {
        return new ApiClientFactory(module);
    }

    public static ReferenceDataClient provideReferenceDataClient(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.getApiClient());
    }

    @Override
    public ReferenceDataClient get() {
        return provideReferenceDataClient(module);
    }
}
