package app.database;

import checks.NullChecks;

public final class GsonFactory implements di.InstanceProvider<com.google.gson.Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static com.google.gson.Gson provideGson(AppModule module) {
        return NullChecks.checkProvided(module.provideGson());
    }

    @Override
    public com.google.gson.Gson get() {
        return provideGson(module);
    }
}
