/*
 * Supplies an okhttp3.OkHttpClient by passing an AppPreferences instance to
 * AppModule.provideHttpClient. The preferences provider is resolved only inside get, so
 * constructing the factory resolves nothing.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;

public final class ClockFactory implements Factory<okhttp3.OkHttpClient> {
    private final AppModule module;
    private final Provider<AppPreferences> configProvider;

    public ClockFactory(
            AppModule module, Provider<AppPreferences> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ClockFactory create(
            AppModule module, Provider<AppPreferences> configProvider) {
        return new ClockFactory(module, configProvider);
    }

    /**
     * Throws a NullPointerException if provideHttpClient returns null; otherwise the client is
     * returned unchanged.
     */
    public static okhttp3.OkHttpClient provideClock(
            AppModule module, AppPreferences config) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpClient(config));
    }

    @Override
    public okhttp3.OkHttpClient get() {
        return provideClock(module, configProvider.get());
    }
}
