/*
 * Supplies a ShowtimeFilter by passing a Context to AppModule.provideShowtimeFilter. The context
 * provider is stored at construction and resolved again on every get call, so repeated calls each
 * run the module method.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import app.booking.ShowtimeFilter;


public final class DispatcherFactory2 implements Factory<ShowtimeFilter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public DispatcherFactory2(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DispatcherFactory2 create(AppModule module, Provider<Context> contextProvider) {
        return new DispatcherFactory2(module, contextProvider);
    }

    /**
     * A null ShowtimeFilter from the module is rejected with a NullPointerException.
     */
    public static ShowtimeFilter provideDispatcher(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideShowtimeFilter(context));
    }

    @Override
    public ShowtimeFilter get() {
        return provideDispatcher(module, contextProvider.get());
    }
}
