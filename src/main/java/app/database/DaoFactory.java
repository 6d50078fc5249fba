/*
 * Binds the CinemasRepository type to a value from AppModule.provideAnalyticsTracker, which
 * receives an app.cinemas.CinemasRepositoryImpl. Each get call resolves the implementation
 * provider and hands the result to that module method.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.cinemas.CinemasRepository;


public final class DaoFactory implements Factory<CinemasRepository> {
    private final AppModule module;
    private final Provider<app.cinemas.CinemasRepositoryImpl> daoProvider;

    public DaoFactory(AppModule module, Provider<app.cinemas.CinemasRepositoryImpl> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static DaoFactory create(AppModule module, Provider<app.cinemas.CinemasRepositoryImpl> daoProvider) {
        return new DaoFactory(module, daoProvider);
    }

    /**
     * The dao argument must already be resolved, because this method consults no provider. A null
     * return from the module throws a NullPointerException.
     */
    public static CinemasRepository provideDao(AppModule module, app.cinemas.CinemasRepositoryImpl dao) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(dao));
    }

    @Override
    public CinemasRepository get() {
        return provideDao(module, daoProvider.get());
    }
}
