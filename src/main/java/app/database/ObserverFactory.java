package app.database;

import checks.NullChecks;

import app.ralvitra.BarPresenter;
import app.ralvitra.BarPresenterImpl;

public final class ObserverFactory implements di.InstanceProvider<BarPresenter> {
    private final RepositoryModule module;
    private final di.InstanceProvider<BarPresenterImpl> entityProvider;

    public ObserverFactory(
            RepositoryModule module, di.InstanceProvider<BarPresenterImpl> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static ObserverFactory create(
            RepositoryModule module, di.InstanceProvider<BarPresenterImpl> entityProvider) {
        return new ObserverFactory(module, entityProvider);
    }

    public static BarPresenter provideObserver(
            RepositoryModule module, BarPresenterImpl entity) {
        return NullChecks.checkProvided(module.provideBarPresenter(entity));
    }

    @Override
    public BarPresenter get() {
        return provideObserver(module, entityProvider.get());
    }
}
