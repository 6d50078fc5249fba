/*
 * A dagger factory whose get builds a new CitiesPresenterImpl from the ApiService provider's
 * current value on every call.
 */
package choicecinemas;

import app.cities.CitiesPresenterImpl;
import com.brinovan.multiplex.network.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CitiesPresenterFactory {

    public static Factory<CitiesPresenterImpl> create(Provider<ApiService> apiServiceProvider) {
        return () -> new CitiesPresenterImpl(apiServiceProvider.get());
    }
}
