/*
 * Dagger factory for ConfirmPhonePresenterImpl. Each get() builds a new presenter with the
 * ApiService the provider gives at that moment.
 */
package confirmphone;

import app.phone.ConfirmPhonePresenterImpl;
import com.brinovan.multiplex.network.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmPhonePresenterFactory {

    public static Factory<ConfirmPhonePresenterImpl> create(Provider<ApiService> apiServiceProvider) {
        return () -> new ConfirmPhonePresenterImpl(apiServiceProvider.get());
    }
}
