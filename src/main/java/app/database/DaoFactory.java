package app.database;

import app.cinemas.CinemasRepository;

import checks.NullChecks;

public final class DaoFactory implements di.InstanceProvider<CinemasRepository> {
    private final AppModule module;
    private final di.InstanceProvider<app.cinemas.CinemasRepositoryImpl> daoProvider;

    public DaoFactory(AppModule module, di.InstanceProvider<app.cinemas.CinemasRepositoryImpl> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static DaoFactory create(AppModule module, di.InstanceProvider<app.cinemas.CinemasRepositoryImpl> daoProvider) {
        return new DaoFactory(module, daoProvider);
    }

    public static CinemasRepository provideDao(AppModule module, app.cinemas.CinemasRepositoryImpl dao) {
        return NullChecks.checkProvided(module.provideAnalyticsTracker(dao));
    }

    @Override
    public CinemasRepository get() {
        return provideDao(module, daoProvider.get());
    }
}
