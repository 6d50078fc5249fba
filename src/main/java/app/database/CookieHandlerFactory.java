/*
 * Supplies a CookieSaveInterceptor built by AppModule.createCookieStore over the AppPreferences
 * from its provider. get() asks for the preferences again on each call and builds a new
 * interceptor. A null result from the module makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;
import app.cookies.CookieSaveInterceptor;


public final class CookieHandlerFactory implements Factory<CookieSaveInterceptor> {
    private final AppModule module;
    private final Provider<AppPreferences> prefsProvider;

    public CookieHandlerFactory(AppModule module, Provider<AppPreferences> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    public static CookieHandlerFactory create(AppModule module, Provider<AppPreferences> prefsProvider) {
        return new CookieHandlerFactory(module, prefsProvider);
    }

    public static CookieSaveInterceptor provideCookieStore(AppModule module, AppPreferences prefs) {
        return Preconditions.checkNotNullFromProvides(module.createCookieStore(prefs));
    }

    @Override
    public CookieSaveInterceptor get() {
        return provideCookieStore(module, prefsProvider.get());
    }
}
