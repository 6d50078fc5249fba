/*
 * Supplies a PromoCodeView by passing a PromoCodePresenter from its provider to
 * RepositoryModule.bindPromoCodeView, so the view type is satisfied by what that method returns
 * for the presenter. get() pulls the presenter on every call. A null result makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.promo.code.PromoCodePresenter;
import app.promo.code.PromoCodeView;


public final class StorageFactory implements Factory<PromoCodeView> {
    private final RepositoryModule module;
    private final Provider<PromoCodePresenter> presenterProvider;

    public StorageFactory(RepositoryModule module, Provider<PromoCodePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static StorageFactory create(RepositoryModule module, Provider<PromoCodePresenter> presenterProvider){
        return new StorageFactory(module, presenterProvider);
    }

    public static PromoCodeView providePromoCodeView(RepositoryModule module, PromoCodePresenter presenter) {

        return Preconditions.checkNotNullFromProvides(module.bindPromoCodeView(presenter));
    }

    @Override
    public PromoCodeView get(){
        return providePromoCodeView(module, presenterProvider.get());
    }
}
