/*
 * Holds only a static helper that builds a GetAllOrdersUseCase through NetworkModule from
 * preferences, a FriendsApiClient and an OrderStore. It implements no Factory and has no get.
 */
package app.database;

import dagger.internal.Preconditions;
import app.ui.AppPreferences;

import com.brinovan.multiplex.network.api_client.FriendsApiClient;

import app.orders.repository.OrderStore;

import app.orders.usecase.GetAllOrdersUseCase;

public final class SessionFactory {
    public static GetAllOrdersUseCase provideSession(
            NetworkModule module,
            AppPreferences config,
            FriendsApiClient api,
            OrderStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideGetAllOrdersUseCase(config, api, store));
    }
}
