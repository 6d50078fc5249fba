/*
 * Supplies a FoodOrderPresenter by taking one from its provider and passing it through
 * RepositoryModule.bindFoodOrderPresenter. get() asks the provider for a dependency on every call
 * and hands it to the static provideAnalytics. If the module method returns null, Dagger's
 * checkNotNullFromProvides throws a NullPointerException instead of letting null through.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import foodorder.FoodOrderPresenter;

public final class AnalyticsFactory implements Factory<FoodOrderPresenter> {

    private final RepositoryModule module;
    private final Provider<FoodOrderPresenter> dependencyProvider;

    public AnalyticsFactory(RepositoryModule module, Provider<FoodOrderPresenter> dependencyProvider){
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static AnalyticsFactory create(RepositoryModule module, Provider<FoodOrderPresenter> dependencyProvider){
        return new AnalyticsFactory(module, dependencyProvider);
    }

    public static FoodOrderPresenter provideAnalytics(RepositoryModule module, FoodOrderPresenter dependency) {
        return Preconditions.checkNotNullFromProvides(module.bindFoodOrderPresenter(dependency));
    }

    @Override
    public FoodOrderPresenter get() {
        return provideAnalytics(module, dependencyProvider.get());
    }
}
