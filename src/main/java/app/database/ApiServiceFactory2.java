package app.database;

import android.content.Context;

import checks.NullChecks;

import com.brinovan.multiplex.network.ApiService;

import services.ClientService;
import services.SyncService;

public final class ApiServiceFactory2 implements di.InstanceProvider<ApiService> {
    private final AppModule module;
    private final di.InstanceProvider<Context> contextProvider;
    private final di.InstanceProvider<services.CacheService> cacheProvider;
    private final di.InstanceProvider<ClientService> handleProvider;
    private final di.InstanceProvider<SyncService> clientProvider;
    private final di.InstanceProvider<com.google.gson.Gson> gsonProvider;

    public ApiServiceFactory2(
            AppModule module,
            di.InstanceProvider<Context> contextProvider,
            di.InstanceProvider<services.CacheService> cacheProvider,
            di.InstanceProvider<ClientService> handleProvider,
            di.InstanceProvider<SyncService> clientProvider,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.handleProvider = handleProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceFactory2 create(
            AppModule module,
            di.InstanceProvider<Context> contextProvider,
            di.InstanceProvider<services.CacheService> cacheProvider,
            di.InstanceProvider<ClientService> handleProvider,
            di.InstanceProvider<SyncService> clientProvider,
            di.InstanceProvider<com.google.gson.Gson> gsonProvider) {
        return new ApiServiceFactory2(
                module,
                contextProvider,
                cacheProvider,
                handleProvider,
                clientProvider,
                gsonProvider);
    }

    public static ApiService provideApiService(
            AppModule module,
            Context context,
            services.CacheService cache,
            ClientService handle,
            SyncService client,
            com.google.gson.Gson gson) {
        return NullChecks.checkProvided(module.provideApiService(context, cache, handle, client, gson));
    }

    @Override
    public ApiService get() {
        return provideApiService(
                module,
                contextProvider.get(),
                cacheProvider.get(),
                handleProvider.get(),
                clientProvider.get(),
                gsonProvider.get());
    }
}
