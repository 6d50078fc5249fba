/*
 * A dagger Factory that builds a fresh DiscountPresenterImpl around the ApiService on every get().
 */
package discounts;

import app.discounts.DiscountPresenterImpl;
import com.brinovan.multiplex.network.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscountsPresenterFactory {

    public static Factory<DiscountPresenterImpl> create(Provider<ApiService> apiServiceProvider) {
        return () -> new DiscountPresenterImpl(apiServiceProvider.get());
    }
}
