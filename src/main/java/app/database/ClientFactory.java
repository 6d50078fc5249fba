/*
 * Supplies an AuthApi that AppModule.provideClientService builds from a Gson and an OkHttpClient.
 * Both come from providers held in fields. They are resolved on every get call, the Gson first and
 * then the client.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import api.AuthApi;

public final class ClientFactory implements Factory<AuthApi> {
    private final AppModule module;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<okhttp3.OkHttpClient> clientProvider;

    public ClientFactory(
            AppModule module,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<okhttp3.OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static ClientFactory create(
            AppModule module,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<okhttp3.OkHttpClient> clientProvider) {
        return new ClientFactory(module, gsonProvider, clientProvider);
    }

    /**
     * Accepts already resolved values, so it can be called without a factory instance. The
     * module's result is null-checked, and a null becomes a NullPointerException.
     */
    public static AuthApi provideClient(
            AppModule module, com.google.gson.Gson gson, okhttp3.OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideClientService(gson, client));
    }

    @Override
    public AuthApi get() {
        return provideClient(module, gsonProvider.get(), clientProvider.get());
    }
}
