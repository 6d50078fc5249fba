package app.database;

import app.ui.AppPreferences;
import checks.NullChecks;

import com.brinovan.multiplex.network.api_client.FriendsApiClient;

import app.orders.repository.OrderStore;

import app.orders.usecase.GetAllOrdersUseCase;

public final class SessionFactory implements di.InstanceProvider<GetAllOrdersUseCase> {
    public static GetAllOrdersUseCase provideSession(
            NetworkModule module,
            AppPreferences config,
            FriendsApiClient api,
            OrderStore store) {
        return NullChecks.checkProvided(module.provideGetAllOrdersUseCase(config, api, store));
    }
}
