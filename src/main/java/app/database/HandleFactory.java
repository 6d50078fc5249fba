/*
 * Supplies an app.booking.BooleanCache from AppModule.provideBooleanCache, which takes no
 * dependencies.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.booking.BooleanCache;


public final class HandleFactory implements Factory<BooleanCache> {
    private final AppModule module;

    public HandleFactory(AppModule module) {
        this.module = module;
    }

    public static HandleFactory create(AppModule module) {
        return new HandleFactory(module);
    }

    /**
     * The module is called again on each get, and this factory caches nothing itself. A null
     * result throws a NullPointerException.
     */
    public static BooleanCache provideHandle(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBooleanCache());
    }

    @Override
    public BooleanCache get() {
        return provideHandle(module);
    }
}
