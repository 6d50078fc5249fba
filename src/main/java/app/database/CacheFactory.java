/*
 * Produces an api.MainApi by passing a Context, a Gson and an OkHttpClient to
 * AppModule.provideCacheService. The providers are stored at construction and are resolved only
 * inside get. They are resolved once per call, in the order context, Gson, client.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;


public final class CacheFactory implements Factory<api.MainApi> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<okhttp3.OkHttpClient> clientProvider;

    public CacheFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<okhttp3.OkHttpClient> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static CacheFactory create(AppModule module,
            Provider<Context> contextProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<okhttp3.OkHttpClient> clientProvider) {
        return new CacheFactory(module, contextProvider, gsonProvider, clientProvider);
    }

    /**
     * Static entry point that needs all three values already resolved. A null return from the
     * module becomes a NullPointerException rather than reaching the caller.
     */
    public static api.MainApi provideCache(
            AppModule module, Context context, com.google.gson.Gson gson, okhttp3.OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideCacheService(context, gson, client));
    }

    @Override
    public api.MainApi get() {
        // Nothing is cached here, so each call runs the module method again.
        return provideCache(module, contextProvider.get(), gsonProvider.get(), clientProvider.get());
    }
}
