/*
 * Supplies an app.booking.SessionManager that AppModule.provideSessionManager builds from a
 * Context and AppPreferences. Both providers are stored at construction and resolved on every get
 * call, context first.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;
import android.content.Context;

import app.booking.SessionManager;


public final class StorageFactory2 implements Factory<SessionManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> configProvider;

    public StorageFactory2(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static StorageFactory2 create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> configProvider) {
        return new StorageFactory2(module, contextProvider, configProvider);
    }

    /**
     * Takes resolved values, so it can be called without a factory instance. A null SessionManager
     * from the module raises a NullPointerException.
     */
    public static SessionManager provideStorage(
            AppModule module, Context context, AppPreferences config) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionManager(context, config));
    }

    @Override
    public SessionManager get() {
        // Nothing is cached here, so two get calls run the module method twice.
        return provideStorage(module, contextProvider.get(), configProvider.get());
    }
}
