package app.database;

import android.content.Context;

import app.booking.ShowtimeFilter;

import checks.NullChecks;

public final class DispatcherFactory2 implements di.InstanceProvider<ShowtimeFilter> {
    private final AppModule module;
    private final di.InstanceProvider<Context> contextProvider;

    public DispatcherFactory2(AppModule module, di.InstanceProvider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DispatcherFactory2 create(AppModule module, di.InstanceProvider<Context> contextProvider) {
        return new DispatcherFactory2(module, contextProvider);
    }

    public static ShowtimeFilter provideDispatcher(AppModule module, Context context) {
        return NullChecks.checkProvided(module.provideShowtimeFilter(context));
    }

    @Override
    public ShowtimeFilter get() {
        return provideDispatcher(module, contextProvider.get());
    }
}
