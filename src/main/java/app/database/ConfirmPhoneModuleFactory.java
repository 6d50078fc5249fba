/*
 * Each get builds a ConfirmPhonePresenterImpl from its provider and passes it through the module
 * as the interface, throwing if the module returns null.
 */
package app.database;

import app.phone.ConfirmPhonePresenter;
import app.phone.ConfirmPhonePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmPhoneModuleFactory {

    public static Factory<ConfirmPhonePresenter> create(RepositoryModule module, Provider<ConfirmPhonePresenterImpl> presenterProvider) {
        return () -> Preconditions.checkNotNullFromProvides(module.provideConfirmPhonePresenter(presenterProvider.get()));
    }
}
