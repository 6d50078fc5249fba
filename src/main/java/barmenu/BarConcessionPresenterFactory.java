/*
 * A dagger factory that builds a VelbeZaPresenterImpl from an ApiClient, a BookingDraft and
 * AppPreferences.
 */
package barmenu;

import app.booking.BookingDraft;
import app.ui.AppPreferences;
import app.velbeza.VelbeZaPresenterImpl;
import com.brinovan.multiplex.network.api_client.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BarConcessionPresenterFactory {

    public static Factory<VelbeZaPresenterImpl> create(Provider<ApiClient> apiClientProvider, Provider<BookingDraft> bookingDraftProvider, Provider<AppPreferences> appPreferencesProvider) {
        // Each get call reads the three providers again and returns a new presenter, so presenters
        // are not shared between calls.
        return () -> new VelbeZaPresenterImpl(apiClientProvider.get(), bookingDraftProvider.get(), appPreferencesProvider.get());
    }
}
