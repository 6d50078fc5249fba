/*
 * Supplies the Context returned by AppModule.provideContext, which takes no dependencies, so the
 * factory holds only the module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;


public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    /**
     * A null Context from the module raises a NullPointerException here instead of reaching
     * injected classes.
     */
    public static Context provideContext(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
