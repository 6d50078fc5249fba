package app.database;

import app.ui.AppPreferences;
import android.content.Context;

import app.booking.SessionManager;

import checks.NullChecks;

public final class StorageFactory2 implements di.InstanceProvider<SessionManager> {
    private final AppModule module;
    private final di.InstanceProvider<Context> contextProvider;
    private final di.InstanceProvider<AppPreferences> configProvider;

    public StorageFactory2(
            AppModule module,
            di.InstanceProvider<Context> contextProvider,
            di.InstanceProvider<AppPreferences> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static StorageFactory2 create(
            AppModule module,
            di.InstanceProvider<Context> contextProvider,
            di.InstanceProvider<AppPreferences> configProvider) {
        return new StorageFactory2(module, contextProvider, configProvider);
    }

    public static SessionManager provideStorage(
            AppModule module, Context context, AppPreferences config) {
        return NullChecks.checkProvided(module.provideSessionManager(context, config));
    }

    @Override
    public SessionManager get() {
        return provideStorage(module, contextProvider.get(), configProvider.get());
    }
}
