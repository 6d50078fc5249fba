package app.database;

import app.ui.AppPreferences;
import app.cookies.CookieAddInterceptor;

import ef.b_2;

public final class CookieInterceptorFactory implements rf.a_2 {
    private final AppModule module;
    private final rf.a_2<AppPreferences> prefsProvider;

    public CookieInterceptorFactory(AppModule module, rf.a_2<AppPreferences> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    public static CookieInterceptorFactory create(AppModule module, rf.a_2<AppPreferences> prefsProvider){
        return new CookieInterceptorFactory(module, prefsProvider);
    }

    public static CookieAddInterceptor provideCookieInterceptor(AppModule module, AppPreferences prefs) {
        return b_2.d(module.createCookieInterceptor(prefs));
    }

    @Override
    public CookieAddInterceptor get() {
        return provideCookieInterceptor(module, prefsProvider.get());
    }
}
