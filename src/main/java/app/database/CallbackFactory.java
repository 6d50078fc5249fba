/*
 * Supplies an ApiClient from AppModule.provideApiClient, which takes no dependencies, so get
 * simply forwards to the static provideCallback.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brinovan.multiplex.network.api_client.ApiClient;

public final class CallbackFactory implements Factory<ApiClient> {
    private final AppModule module;

    public CallbackFactory(AppModule module) {
        this.module = module;
    }

    public static CallbackFactory create(AppModule module) {
        return new CallbackFactory(module);
    }

    /**
     * Throws a NullPointerException when the module returns null, so get never yields a null
     * ApiClient.
     */
    public static ApiClient provideCallback(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideApiClient());
    }

    @Override
    public ApiClient get() {
        return provideCallback(module);
    }
}
