/*
 * Each get builds a DiscountPresenterImpl from its provider and passes it through the module as
 * the interface, throwing if the result is null.
 */
package app.database;

import app.discounts.DiscountPresenter;
import app.discounts.DiscountPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscountsModuleFactory {

    public static Factory<DiscountPresenter> create(RepositoryModule module, Provider<DiscountPresenterImpl> presenterProvider) {
        return () -> Preconditions.checkNotNullFromProvides(module.provideDiscountPresenter(presenterProvider.get()));
    }
}
