/*
 * Builds an ApiService from five dependencies that Provider fields supply and that are passed to
 * AppModule.provideApiService. The constructor and create only store the module and the providers,
 * and nothing is resolved until get is called. Each get call queries every provider again and
 * reruns the module method. Whether instances are shared therefore depends on the providers passed
 * in.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;


import com.brinovan.multiplex.network.ApiService;

import api.AuthApi;
import api.FriendsApi;

public final class ApiServiceFactory2 implements Factory<ApiService> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<api.MainApi> cacheProvider;
    private final Provider<AuthApi> handleProvider;
    private final Provider<FriendsApi> clientProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;

    public ApiServiceFactory2(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<api.MainApi> cacheProvider,
            Provider<AuthApi> handleProvider,
            Provider<FriendsApi> clientProvider,
            Provider<com.google.gson.Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.handleProvider = handleProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceFactory2 create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<api.MainApi> cacheProvider,
            Provider<AuthApi> handleProvider,
            Provider<FriendsApi> clientProvider,
            Provider<com.google.gson.Gson> gsonProvider) {
        return new ApiServiceFactory2(
                module,
                contextProvider,
                cacheProvider,
                handleProvider,
                clientProvider,
                gsonProvider);
    }

    /**
     * Static path that needs no factory instance. It passes its arguments unchanged to the module
     * and throws a NullPointerException when the module returns null.
     */
    public static ApiService provideApiService(
            AppModule module,
            Context context,
            api.MainApi cache,
            AuthApi handle,
            FriendsApi client,
            com.google.gson.Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(context, cache, handle, client, gson));
    }

    @Override
    public ApiService get() {
        // Java evaluates these arguments left to right, so the Context, MainApi, AuthApi,
        // FriendsApi and Gson providers are queried in that order before the module call.
        return provideApiService(
                module,
                contextProvider.get(),
                cacheProvider.get(),
                handleProvider.get(),
                clientProvider.get(),
                gsonProvider.get());
    }
}
