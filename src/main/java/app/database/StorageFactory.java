package app.database;

import app.promo.code.PromoCodePresenter;
import app.promo.code.PromoCodeView;

import ef.b_2;

public final class StorageFactory implements rf.a_2 {
    private final RepositoryModule module;
    private final rf.a_2<PromoCodePresenter> presenterProvider;

    public StorageFactory(RepositoryModule module, rf.a_2<PromoCodePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static StorageFactory create(RepositoryModule module, rf.a_2<PromoCodePresenter> presenterProvider){
        return new StorageFactory(module, presenterProvider);
    }

    public static PromoCodeView providePromoCodeView(RepositoryModule module, PromoCodePresenter presenter) {

        return b_2.d(module.bindPromoCodeView(presenter));
    }

    @Override
    public PromoCodeView get(){
        return providePromoCodeView(module, presenterProvider.get());
    }
}
