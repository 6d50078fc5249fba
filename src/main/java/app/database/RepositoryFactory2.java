package app.database;

import checks.NullChecks;

import app.userinfo.UserInfoPresenter;
import app.userinfo.UserInfoView;

public final class RepositoryFactory2 implements di.InstanceProvider<UserInfoView> {
    private final RepositoryModule module;
    private final di.InstanceProvider<UserInfoPresenter> apiProvider;

    public RepositoryFactory2(RepositoryModule module, di.InstanceProvider<UserInfoPresenter> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static RepositoryFactory2 create(RepositoryModule module, di.InstanceProvider<UserInfoPresenter> apiProvider) {
        return new RepositoryFactory2(module, apiProvider);
    }

    public static UserInfoView provideRepository(RepositoryModule module, UserInfoPresenter api) {
        return NullChecks.checkProvided(module.provideUserInfoView(api));
    }

    @Override
    public UserInfoView get() {
        return provideRepository(module, apiProvider.get());
    }
}
