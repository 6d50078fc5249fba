package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;

import com.brinovan.multiplex.network.api_client.FriendsApiClient;

import app.orders.repository.OrderStore;

import app.orders.usecase.GetAllOrdersUseCase;

public final class SessionFactory implements Factory<GetAllOrdersUseCase> {
    private final NetworkModule module;
    private final Provider<AppPreferences> configProvider;
    private final Provider<FriendsApiClient> apiProvider;
    private final Provider<OrderStore> storeProvider;

    public SessionFactory(
            NetworkModule module,
            Provider<AppPreferences> configProvider,
            Provider<FriendsApiClient> apiProvider,
            Provider<OrderStore> storeProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    public static SessionFactory create(
            NetworkModule module,
            Provider<AppPreferences> configProvider,
            Provider<FriendsApiClient> apiProvider,
            Provider<OrderStore> storeProvider) {
        return new SessionFactory(module, configProvider, apiProvider, storeProvider);
    }

    public static GetAllOrdersUseCase provideSession(
            NetworkModule module,
            AppPreferences config,
            FriendsApiClient api,
            OrderStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideGetAllOrdersUseCase(config, api, store));
    }

    @Override
    public GetAllOrdersUseCase get() {
        return provideSession(module, configProvider.get(), apiProvider.get(), storeProvider.get());
    }
}
