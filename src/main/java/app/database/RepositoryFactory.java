/*
 * Supplies a FilmDetailPresenter by passing a FilmDetailPresenterImpl from its provider to
 * RepositoryModule.bindFilmDetailPresenter, so requests for the interface resolve through that
 * method. get() asks the provider on each call, and the static provideFilmDetailPresenter applies
 * checkNotNullFromProvides, which throws a NullPointerException if the module returns null.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import filmdetail.FilmDetailPresenter;
import filmdetail.FilmDetailPresenterImpl;

public final class RepositoryFactory implements Factory<FilmDetailPresenter> {
    private final RepositoryModule module;
    private final Provider<FilmDetailPresenterImpl> presenterProvider;

    public RepositoryFactory(RepositoryModule module, Provider<FilmDetailPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RepositoryFactory create(RepositoryModule module, Provider<FilmDetailPresenterImpl> presenterProvider) {
        return new RepositoryFactory(module, presenterProvider);
    }

    public static FilmDetailPresenter provideFilmDetailPresenter(RepositoryModule module, FilmDetailPresenterImpl presenter) {
        return Preconditions.checkNotNullFromProvides(module.bindFilmDetailPresenter(presenter));
    }

    @Override
    public FilmDetailPresenter get() {
        return provideFilmDetailPresenter(module, presenterProvider.get());
    }
}
