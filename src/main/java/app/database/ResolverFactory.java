package app.database;

import app.velbeza.VelbeZaPresenter;
import app.velbeza.VelbeZaPresenterImpl;

import checks.NullChecks;

public final class ResolverFactory implements di.InstanceProvider<VelbeZaPresenter> {
    private final RepositoryModule module;
    private final di.InstanceProvider<VelbeZaPresenterImpl> urlProvider;

    public ResolverFactory(
            RepositoryModule module, di.InstanceProvider<VelbeZaPresenterImpl> urlProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
    }

    public static ResolverFactory create(
            RepositoryModule module, di.InstanceProvider<VelbeZaPresenterImpl> urlProvider) {
        return new ResolverFactory(module, urlProvider);
    }

    public static VelbeZaPresenter provideResolver(
            RepositoryModule module, VelbeZaPresenterImpl url) {
        return NullChecks.checkProvided(module.provideVelbeZaPresenter(url));
    }

    @Override
    public VelbeZaPresenter get() {
        return provideResolver(module, urlProvider.get());
    }
}
