/*
 * Supplies a NotificationHelper from AppModule.getNotificationHelper, which builds a new helper
 * over the module's context on every get(). A null result would make checkNotNullFromProvides
 * throw a NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.NotificationHelper;

public final class NotificationFactory implements Factory<NotificationHelper> {
    private final AppModule module;

    public NotificationFactory(AppModule module) {
        this.module = module;
    }

    public static NotificationFactory create(AppModule module){
        return new NotificationFactory(module);
    }

    public static NotificationHelper provideNotificationHelper(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.getNotificationHelper());
    }

    @Override
    public NotificationHelper get(){
        return provideNotificationHelper(module);
    }
}
