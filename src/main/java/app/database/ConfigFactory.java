package app.database;

import config.ConfigPresenter;
import config.ConfigPresenterImpl;

public final class ConfigFactory implements rf.a_2 {
    private final RepositoryModule module;
    private final rf.a_2<ConfigPresenterImpl> configProvider;

    public ConfigFactory(RepositoryModule module, rf.a_2<ConfigPresenterImpl> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ConfigFactory create(RepositoryModule module, rf.a_2<ConfigPresenterImpl> configProvider) {
        return new ConfigFactory(module, configProvider);
    }

    public static ConfigPresenter provideConfig(RepositoryModule module, ConfigPresenterImpl config) {
        return ef.b_2.d(module.bindConfigPresenter(config));
    }

    @Override
    public ConfigPresenter get() {
        return provideConfig(module, configProvider.get());
    }
}
