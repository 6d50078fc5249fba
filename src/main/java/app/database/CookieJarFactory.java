/*
 * Supplies the AppPreferences used as cookie storage through AppModule.createCookieJar. get()
 * still takes a Gson from its provider on each call, although that method ignores it. A null
 * result makes checkNotNullFromProvides throw a NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;

public final class CookieJarFactory implements Factory<AppPreferences> {
    private final AppModule module;
    private final Provider<com.google.gson.Gson> gsonProvider;

    public CookieJarFactory(AppModule module, Provider<com.google.gson.Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static CookieJarFactory create(AppModule module, Provider<com.google.gson.Gson> gsonProvider) {
        return new CookieJarFactory(module, gsonProvider);
    }

    public static AppPreferences provideCookieJar(AppModule module, com.google.gson.Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.createCookieJar(gson));
    }

    @Override
    public AppPreferences get() {
        return provideCookieJar(module, gsonProvider.get());
    }
}
