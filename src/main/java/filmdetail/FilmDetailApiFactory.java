/*
 * A dagger Factory that builds a new FilmDetailPresenterImpl on every get(). It reads the API
 * service, booking draft and preferences from their providers at that moment.
 */
package filmdetail;

import app.booking.BookingDraft;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilmDetailApiFactory {

    public static Factory<FilmDetailPresenterImpl> create(Provider<ApiService> apiServiceProvider, Provider<BookingDraft> bookingDraftProvider, Provider<AppPreferences> appPreferencesProvider) {
        return () -> new FilmDetailPresenterImpl(apiServiceProvider.get(), bookingDraftProvider.get(), appPreferencesProvider.get());
    }
}
