/*
 * Supplies a CookieAddInterceptor built by AppModule.createCookieInterceptor over the
 * AppPreferences from its provider. Each get() fetches the preferences, passes them through the
 * static provideCookieInterceptor, and lets checkNotNullFromProvides throw a NullPointerException
 * if the module returns null.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui.AppPreferences;
import app.cookies.CookieAddInterceptor;


public final class CookieInterceptorFactory implements Factory<CookieAddInterceptor> {
    private final AppModule module;
    private final Provider<AppPreferences> prefsProvider;

    public CookieInterceptorFactory(AppModule module, Provider<AppPreferences> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    public static CookieInterceptorFactory create(AppModule module, Provider<AppPreferences> prefsProvider){
        return new CookieInterceptorFactory(module, prefsProvider);
    }

    public static CookieAddInterceptor provideCookieInterceptor(AppModule module, AppPreferences prefs) {
        return Preconditions.checkNotNullFromProvides(module.createCookieInterceptor(prefs));
    }

    @Override
    public CookieAddInterceptor get() {
        return provideCookieInterceptor(module, prefsProvider.get());
    }
}
