package app.database;

import app.booking.ShowtimeFilter;
import app.booking.ShowtimeFilter2;

import checks.NullChecks;

public final class SchedulerFactory implements di.InstanceProvider<ShowtimeFilter2> {
    private final AppModule module;
    private final di.InstanceProvider<ShowtimeFilter> schedulerProvider;

    public SchedulerFactory(AppModule module, di.InstanceProvider<ShowtimeFilter> schedulerProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
    }

    public static SchedulerFactory create(AppModule module, di.InstanceProvider<ShowtimeFilter> schedulerProvider) {
        return new SchedulerFactory(module, schedulerProvider);
    }

    public static ShowtimeFilter2 provideScheduler(
            AppModule module, ShowtimeFilter scheduler) {
        return NullChecks.checkProvided(module.provideShowtimeFilter2(scheduler));
    }

    @Override
    public ShowtimeFilter2 get() {
        return provideScheduler(module, schedulerProvider.get());
    }
}
