package returnorder;

import android.content.res.Resources;
import app.orders.repository.OrderStore;
import app.orders.usecase.RefundOrderUseCase;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReturnOrderPresenterFactory {

    public static Factory<ReturnOrderPresenterImpl> create(Provider<FriendsApiClient> friendsApiClientProvider, Provider<OrderStore> orderStoreProvider, Provider<AppPreferences> appPreferencesProvider, Provider<RefundOrderUseCase> refundOrderUseCaseProvider, Provider<Resources> resourcesProvider) {
        return () -> new ReturnOrderPresenterImpl(friendsApiClientProvider.get(), orderStoreProvider.get(), appPreferencesProvider.get(), refundOrderUseCaseProvider.get(), resourcesProvider.get());
    }
}
