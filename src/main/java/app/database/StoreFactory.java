package app.database;

import checks.NullChecks;

import app.cities.CitiesPresenter;
import app.cities.CitiesPresenterImpl;

public final class StoreFactory implements di.InstanceProvider<CitiesPresenter> {
    private final RepositoryModule module;
    private final di.InstanceProvider<CitiesPresenterImpl> helperProvider;

    public StoreFactory(RepositoryModule module, di.InstanceProvider<CitiesPresenterImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static StoreFactory create(
            RepositoryModule module, di.InstanceProvider<CitiesPresenterImpl> helperProvider) {
        return new StoreFactory(module, helperProvider);
    }

    public static CitiesPresenter provideStore(
            RepositoryModule module, CitiesPresenterImpl helper) {
        return NullChecks.checkProvided(module.provideCitiesPresenter(helper));
    }

    @Override
    public CitiesPresenter get() {
        return provideStore(module, helperProvider.get());
    }
}
