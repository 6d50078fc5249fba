package app.database;

import android.content.Context;

import checks.NullChecks;

public final class CacheFactory implements di.InstanceProvider<services.CacheService> {
    private final AppModule module;
    private final di.InstanceProvider<Context> contextProvider;
    private final di.InstanceProvider<com.google.gson.Gson> gsonProvider;
    private final di.InstanceProvider<http.HttpClient> clientProvider;

    public CacheFactory(
            AppModule module,
            di.InstanceProvider<Context> contextProvider,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider,
            di.InstanceProvider<http.HttpClient> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static CacheFactory create(AppModule module,
            di.InstanceProvider<Context> contextProvider,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider,
            di.InstanceProvider<http.HttpClient> clientProvider) {
        return new CacheFactory(module, contextProvider, gsonProvider, clientProvider);
    }

    public static services.CacheService provideCache(
            AppModule module, Context context, com.google.gson.Gson gson, http.HttpClient client) {
        return NullChecks.checkProvided(module.provideCacheService(context, gson, client));
    }

    @Override
    public services.CacheService get() {
        return provideCache(module, contextProvider.get(), gsonProvider.get(), clientProvider.get());
    }
}
