/*
 * Supplies a ConfigPresenter by passing a ConfigPresenterImpl from its provider to
 * RepositoryModule.bindConfigPresenter, so requests for the interface get whatever that method
 * returns. get() pulls a new dependency on every call, and a null result from the module makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.ConfigPresenter;
import config.ConfigPresenterImpl;

public final class ConfigFactory implements Factory<ConfigPresenter> {
    private final RepositoryModule module;
    private final Provider<ConfigPresenterImpl> configProvider;

    public ConfigFactory(RepositoryModule module, Provider<ConfigPresenterImpl> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ConfigFactory create(RepositoryModule module, Provider<ConfigPresenterImpl> configProvider) {
        return new ConfigFactory(module, configProvider);
    }

    public static ConfigPresenter provideConfig(RepositoryModule module, ConfigPresenterImpl config) {
        return Preconditions.checkNotNullFromProvides(module.bindConfigPresenter(config));
    }

    @Override
    public ConfigPresenter get() {
        return provideConfig(module, configProvider.get());
    }
}
