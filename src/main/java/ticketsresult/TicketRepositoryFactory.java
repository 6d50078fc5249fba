/*
 * Makes a Dagger factory that builds a new TicketsPresenter on each get() from the orders client
 * and the booking draft, whose selected film and session the presenter reads.
 */
package ticketsresult;

import app.booking.BookingDraft;
import app.orders.repository.OrderStore;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import tickets.TicketsPresenter;
import javax.inject.Provider;

public final class TicketRepositoryFactory {

    public static Factory<TicketsPresenter> create(Provider<OrdersApiClient> ordersApiClientProvider, Provider<OrderStore> orderStoreProvider, Provider<BookingDraft> bookingDraftProvider) {
        return () -> new TicketsPresenter(ordersApiClientProvider.get(), bookingDraftProvider.get());
    }
}
