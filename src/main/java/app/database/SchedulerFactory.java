/*
 * Supplies a ShowtimeFilter2 by passing a ShowtimeFilter to AppModule.provideShowtimeFilter2. The
 * ShowtimeFilter comes from the stored provider, and each get resolves it before calling the
 * module.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.booking.ShowtimeFilter;
import app.booking.ShowtimeFilter2;


public final class SchedulerFactory implements Factory<ShowtimeFilter2> {
    private final AppModule module;
    private final Provider<ShowtimeFilter> schedulerProvider;

    public SchedulerFactory(AppModule module, Provider<ShowtimeFilter> schedulerProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
    }

    public static SchedulerFactory create(AppModule module, Provider<ShowtimeFilter> schedulerProvider) {
        return new SchedulerFactory(module, schedulerProvider);
    }

    /**
     * The scheduler parameter is the ShowtimeFilter input. A null ShowtimeFilter2 from the module
     * throws a NullPointerException.
     */
    public static ShowtimeFilter2 provideScheduler(
            AppModule module, ShowtimeFilter scheduler) {
        return Preconditions.checkNotNullFromProvides(module.provideShowtimeFilter2(scheduler));
    }

    @Override
    public ShowtimeFilter2 get() {
        return provideScheduler(module, schedulerProvider.get());
    }
}
