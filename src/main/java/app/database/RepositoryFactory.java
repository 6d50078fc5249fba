package app.database;

import ef.b_2;

import filmdetail.FilmDetailPresenter;
import filmdetail.FilmDetailPresenterImpl;

public final class RepositoryFactory implements rf.a_2 {
    private final RepositoryModule module;
    private final rf.a_2<FilmDetailPresenterImpl> presenterProvider;

    public RepositoryFactory(RepositoryModule module, rf.a_2<FilmDetailPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RepositoryFactory create(RepositoryModule module, rf.a_2<FilmDetailPresenterImpl> presenterProvider) {
        return new RepositoryFactory(module, presenterProvider);
    }

    public static FilmDetailPresenter provideFilmDetailPresenter(RepositoryModule module, FilmDetailPresenterImpl presenter) {
        return b_2.d(module.bindFilmDetailPresenter(presenter));
    }

    @Override
    public FilmDetailPresenter get() {
        return provideFilmDetailPresenter(module, presenterProvider.get());
    }
}
