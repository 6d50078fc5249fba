package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import foodorder.CartRepository;
import zc.FoodOrderPresenter;

public final class AnalyticsFactory implements Factory<FoodOrderPresenter> {

    private final RepositoryModule module;
    private final Provider<CartRepository> dependencyProvider;

    public AnalyticsFactory(RepositoryModule module, Provider<CartRepository> dependencyProvider){
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static AnalyticsFactory create(RepositoryModule module, Provider<CartRepository> dependencyProvider){
        return new AnalyticsFactory(module, dependencyProvider);
    }

    public static FoodOrderPresenter provideAnalytics(RepositoryModule module, CartRepository dependency) {
        return Preconditions.checkNotNullFromProvides(module.bindFoodOrderPresenter(dependency));
    }

    @Override
    public FoodOrderPresenter get() {
        return provideAnalytics(module, dependencyProvider.get());
    }
}
