package app.database;

import app.ui.AppPreferences;
import app.cookies.CookieSaveInterceptor;

import ef.b_2;

public final class CookieHandlerFactory implements rf.a_2 {
    private final AppModule module;
    private final rf.a_2<AppPreferences> prefsProvider;

    public CookieHandlerFactory(AppModule module, rf.a_2<AppPreferences> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    public static CookieHandlerFactory create(AppModule module, rf.a_2<AppPreferences> prefsProvider) {
        return new CookieHandlerFactory(module, prefsProvider);
    }

    public static CookieSaveInterceptor provideCookieStore(AppModule module, AppPreferences prefs) {
        return b_2.d(module.createCookieStore(prefs));
    }

    @Override
    public CookieSaveInterceptor get() {
        return provideCookieStore(module, prefsProvider.get());
    }
}
