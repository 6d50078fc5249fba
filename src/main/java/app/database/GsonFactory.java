/*
 * Supplies the Gson returned by AppModule.provideGson and needs no dependency besides the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<com.google.gson.Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    /**
     * A null result is rejected with a NullPointerException, so Gson consumers always receive a
     * non-null value.
     */
    public static com.google.gson.Gson provideGson(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    @Override
    public com.google.gson.Gson get() {
        return provideGson(module);
    }
}
