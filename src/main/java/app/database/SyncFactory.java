/*
 * Supplies an api.FriendsApi that AppModule.provideSyncService builds from a Gson and an
 * OkHttpClient. It has the same shape as ClientFactory: both providers are stored, then resolved
 * inside each get call, Gson first.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import api.FriendsApi;

public final class SyncFactory implements Factory<FriendsApi> {
    private final AppModule module;
    private final Provider<com.google.gson.Gson> gsonProvider;
    /**
     * Supplies the OkHttpClient that is passed as the second argument to provideSyncService.
     */
    private final Provider<okhttp3.OkHttpClient> clientProvider;

    public SyncFactory(
            AppModule module,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<okhttp3.OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static SyncFactory create(
            AppModule module,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<okhttp3.OkHttpClient> clientProvider) {
        return new SyncFactory(module, gsonProvider, clientProvider);
    }

    /**
     * Receives resolved values. The module result is null-checked, and a null FriendsApi throws a
     * NullPointerException.
     */
    public static FriendsApi provideSync(
            AppModule module, com.google.gson.Gson gson, okhttp3.OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideSyncService(gson, client));
    }

    @Override
    public FriendsApi get() {
        return provideSync(module, gsonProvider.get(), clientProvider.get());
    }
}
