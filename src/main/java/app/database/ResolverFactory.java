/*
 * Binds VelbeZaPresenter by passing a VelbeZaPresenterImpl to
 * RepositoryModule.provideVelbeZaPresenter. The VelbeZaPresenterImpl comes from the provider
 * stored in urlProvider, which is queried once per get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.velbeza.VelbeZaPresenter;
import app.velbeza.VelbeZaPresenterImpl;


public final class ResolverFactory implements Factory<VelbeZaPresenter> {
    private final RepositoryModule module;
    private final Provider<VelbeZaPresenterImpl> urlProvider;

    public ResolverFactory(
            RepositoryModule module, Provider<VelbeZaPresenterImpl> urlProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
    }

    public static ResolverFactory create(
            RepositoryModule module, Provider<VelbeZaPresenterImpl> urlProvider) {
        return new ResolverFactory(module, urlProvider);
    }

    /**
     * Static path for an already resolved implementation. A null presenter from the module throws
     * a NullPointerException.
     */
    public static VelbeZaPresenter provideResolver(
            RepositoryModule module, VelbeZaPresenterImpl url) {
        return Preconditions.checkNotNullFromProvides(module.provideVelbeZaPresenter(url));
    }

    @Override
    public VelbeZaPresenter get() {
        return provideResolver(module, urlProvider.get());
    }
}
