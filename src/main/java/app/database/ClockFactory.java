package app.database;

import app.ui.AppPreferences;
import checks.NullChecks;

public final class ClockFactory implements di.InstanceProvider<http.HttpClient> {
    private final AppModule module;
    private final di.InstanceProvider<AppPreferences> configProvider;

    public ClockFactory(
            AppModule module, di.InstanceProvider<AppPreferences> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ClockFactory create(
            AppModule module, di.InstanceProvider<AppPreferences> configProvider) {
        return new ClockFactory(module, configProvider);
    }

    public static http.HttpClient provideClock(
            AppModule module, AppPreferences config) {
        return NullChecks.checkProvided(module.provideHttpClient(config));
    }

    @Override
    public http.HttpClient get() {
        return provideClock(module, configProvider.get());
    }
}
