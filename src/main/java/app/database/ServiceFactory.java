package app.database;

import app.booking.BookingDraft;

import checks.NullChecks;

public final class ServiceFactory implements di.InstanceProvider<BookingDraft> {
    private final AppModule module;

    public ServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ServiceFactory create(AppModule module) {
        return new ServiceFactory(module);
    }

    public static BookingDraft provideService(AppModule module) {
        return NullChecks.checkProvided(module.provideBookingDraft());
    }

    @Override
    public BookingDraft get() {
        return provideService(module);
    }
}
