package app.database;

import analytics.AnalyticsTracker;

import checks.NullChecks;

public final class DaoFactory implements di.InstanceProvider<AnalyticsTracker> {
    private final AppModule module;
    private final di.InstanceProvider<analytics.AnalyticsTrackerImpl> daoProvider;

    public DaoFactory(AppModule module, di.InstanceProvider<analytics.AnalyticsTrackerImpl> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static DaoFactory create(AppModule module, di.InstanceProvider<analytics.AnalyticsTrackerImpl> daoProvider) {
        return new DaoFactory(module, daoProvider);
    }

    public static AnalyticsTracker provideDao(AppModule module, analytics.AnalyticsTrackerImpl dao) {
        return NullChecks.checkProvided(module.provideAnalyticsTracker(dao));
    }

    @Override
    public AnalyticsTracker get() {
        return provideDao(module, daoProvider.get());
    }
}
