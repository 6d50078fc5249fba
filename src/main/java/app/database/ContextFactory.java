package app.database;

import android.content.Context;

import checks.NullChecks;

public final class ContextFactory implements di.InstanceProvider<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return NullChecks.checkProvided(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
