/*
 * Binds CitiesPresenter by passing a CitiesPresenterImpl to
 * RepositoryModule.provideCitiesPresenter. The CitiesPresenterImpl comes from the provider in
 * helperProvider, which is resolved once on each get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.cities.CitiesPresenter;
import app.cities.CitiesPresenterImpl;

public final class StoreFactory implements Factory<CitiesPresenter> {
    private final RepositoryModule module;
    private final Provider<CitiesPresenterImpl> helperProvider;

    public StoreFactory(RepositoryModule module, Provider<CitiesPresenterImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static StoreFactory create(
            RepositoryModule module, Provider<CitiesPresenterImpl> helperProvider) {
        return new StoreFactory(module, helperProvider);
    }

    /**
     * Static path that needs an already resolved implementation. A null presenter from the module
     * throws a NullPointerException.
     */
    public static CitiesPresenter provideStore(
            RepositoryModule module, CitiesPresenterImpl helper) {
        return Preconditions.checkNotNullFromProvides(module.provideCitiesPresenter(helper));
    }

    @Override
    public CitiesPresenter get() {
        // Resolving here rather than in the constructor means the implementation provider is
        // queried only when a CitiesPresenter is requested.
        return provideStore(module, helperProvider.get());
    }
}
