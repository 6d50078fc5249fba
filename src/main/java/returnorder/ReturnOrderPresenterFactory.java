/*
 * Gives Dagger a factory that builds a new ReturnOrderPresenterImpl on each get(), with the refund
 * use case and resources taken from their providers.
 */
package returnorder;

import android.content.res.Resources;
import app.orders.repository.OrderStore;
import app.orders.usecase.RefundOrderUseCase;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import dagger.internal.Factory;
import datasource.OrderSourceImpl;
import javax.inject.Provider;

public final class ReturnOrderPresenterFactory {

    public static Factory<ReturnOrderPresenterImpl> create(Provider<FriendsApiClient> friendsApiClientProvider, Provider<OrderStore> orderStoreProvider, Provider<AppPreferences> appPreferencesProvider, Provider<RefundOrderUseCase> refundOrderUseCaseProvider, Provider<Resources> resourcesProvider) {
        // The order source is built here from preferences, order store and friends client, so each
        // presenter gets its own OrderSourceImpl.
        return () -> new ReturnOrderPresenterImpl(new OrderSourceImpl(appPreferencesProvider.get(), orderStoreProvider.get(), friendsApiClientProvider.get()),
                refundOrderUseCaseProvider.get(), resourcesProvider.get());
    }
}
