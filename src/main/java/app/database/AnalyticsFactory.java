package app.database;

import ef.b_2;

import statistics.Analytics;
import statistics.AnalyticsImpl;

public final class AnalyticsFactory implements rf.a_2
{

    private final RepositoryModule module;
    private final rf.a_2<AnalyticsImpl> dependencyProvider;

    public AnalyticsFactory(RepositoryModule module, rf.a_2<AnalyticsImpl> dependencyProvider){
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static AnalyticsFactory create(RepositoryModule module, rf.a_2<AnalyticsImpl> dependencyProvider){
        return new AnalyticsFactory(module, dependencyProvider);
    }

    public static Analytics provideAnalytics(RepositoryModule module, AnalyticsImpl dependency) {
        return b_2.d(module.bindAnalytics(dependency));
    }

    @Override
    public Analytics get() {
        return provideAnalytics(module, dependencyProvider.get());
    }
}
