package app.database;

import app.booking.BooleanCache;

import checks.NullChecks;

public final class HandleFactory implements di.InstanceProvider<BooleanCache> {
    private final AppModule module;

    public HandleFactory(AppModule module) {
        this.module = module;
    }

    public static HandleFactory create(AppModule module) {
        return new HandleFactory(module);
    }

    public static BooleanCache provideHandle(AppModule module) {
        return NullChecks.checkProvided(module.provideBooleanCache());
    }

    @Override
    public BooleanCache get() {
        return provideHandle(module);
    }
}
