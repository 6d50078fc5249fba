/*
 * A dagger factory that builds a BarPresenterImpl from an OrdersApiClient and a BookingDraft.
 */
package barproducts;

import app.booking.BookingDraft;
import app.ralvitra.BarPresenterImpl;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BarPresenterFactory {

    public static Factory<BarPresenterImpl> create(Provider<OrdersApiClient> ordersApiClientProvider, Provider<BookingDraft> bookingDraftProvider) {
        // Each get builds a new presenter from the providers' current values.
        return () -> new BarPresenterImpl(ordersApiClientProvider.get(), bookingDraftProvider.get());
    }
}
