/*
 * Binds UserInfoView by passing a UserInfoPresenter to RepositoryModule.provideUserInfoView. The
 * presenter provider is held in the field named apiProvider and is resolved on each get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.userinfo.UserInfoPresenter;
import app.userinfo.UserInfoView;

public final class RepositoryFactory2 implements Factory<UserInfoView> {
    private final RepositoryModule module;
    private final Provider<UserInfoPresenter> apiProvider;

    public RepositoryFactory2(RepositoryModule module, Provider<UserInfoPresenter> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static RepositoryFactory2 create(RepositoryModule module, Provider<UserInfoPresenter> apiProvider) {
        return new RepositoryFactory2(module, apiProvider);
    }

    /**
     * Takes an already built presenter. A null view from the module raises a NullPointerException.
     */
    public static UserInfoView provideRepository(RepositoryModule module, UserInfoPresenter api) {
        return Preconditions.checkNotNullFromProvides(module.provideUserInfoView(api));
    }

    @Override
    public UserInfoView get() {
        return provideRepository(module, apiProvider.get());
    }
}
