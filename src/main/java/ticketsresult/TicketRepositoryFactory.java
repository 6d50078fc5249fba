package ticketsresult;

import app.booking.BookingDraft;
import app.orders.repository.OrderStore;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketRepositoryFactory {

    public static Factory<TicketRepository> create(Provider<OrdersApiClient> ordersApiClientProvider, Provider<OrderStore> orderStoreProvider, Provider<BookingDraft> bookingDraftProvider) {
        return () -> new TicketRepository(ordersApiClientProvider.get(), orderStoreProvider.get(), bookingDraftProvider.get());
    }
}
