package app.database;

import app.ui.AppPreferences;
import ef.b_2;

public final class CookieJarFactory implements rf.a_2 {
    private final AppModule module;
    private final rf.a_2<com.google.gson.e_2> gsonProvider;

    public CookieJarFactory(AppModule module, rf.a_2<com.google.gson.e_2> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static CookieJarFactory create(AppModule module, rf.a_2<com.google.gson.e_2> gsonProvider) {
        return new CookieJarFactory(module, gsonProvider);
    }

    public static AppPreferences provideCookieJar(AppModule module, com.google.gson.e_2 gson) {
        return b_2.d(module.createCookieJar(gson));
    }

    @Override
    public AppPreferences get() {
        return provideCookieJar(module, gsonProvider.get());
    }
}
