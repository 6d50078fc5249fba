/*
 * Binds the BarPresenter type by passing a BarPresenterImpl to
 * RepositoryModule.provideBarPresenter. The BarPresenterImpl is resolved from a provider on each
 * get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ralvitra.BarPresenter;
import app.ralvitra.BarPresenterImpl;

public final class ObserverFactory implements Factory<BarPresenter> {
    private final RepositoryModule module;
    private final Provider<BarPresenterImpl> entityProvider;

    public ObserverFactory(
            RepositoryModule module, Provider<BarPresenterImpl> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static ObserverFactory create(
            RepositoryModule module, Provider<BarPresenterImpl> entityProvider) {
        return new ObserverFactory(module, entityProvider);
    }

    /**
     * The static form skips provider resolution and expects the implementation already built. A
     * null presenter from the module throws a NullPointerException.
     */
    public static BarPresenter provideObserver(
            RepositoryModule module, BarPresenterImpl entity) {
        return Preconditions.checkNotNullFromProvides(module.provideBarPresenter(entity));
    }

    @Override
    public BarPresenter get() {
        return provideObserver(module, entityProvider.get());
    }
}
