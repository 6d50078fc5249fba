/*
 * Supplies a BookingDraft from AppModule.provideBookingDraft, which takes no arguments.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.booking.BookingDraft;


public final class ServiceFactory implements Factory<BookingDraft> {
    private final AppModule module;

    public ServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ServiceFactory create(AppModule module) {
        return new ServiceFactory(module);
    }

    /**
     * Each get runs the module method again, because this factory keeps no instance. A null draft
     * throws a NullPointerException.
     */
    public static BookingDraft provideService(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBookingDraft());
    }

    @Override
    public BookingDraft get() {
        return provideService(module);
    }
}
