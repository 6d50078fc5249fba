package app.database;

import ef.b_2;

import ui.NotificationHelper;

public final class NotificationFactory implements rf.a_2 {
    private final AppModule module;

    public NotificationFactory(AppModule module) {
        this.module = module;
    }

    public static NotificationFactory create(AppModule module){
        return new NotificationFactory(module);
    }

    public static NotificationHelper provideNotificationHelper(AppModule module) {
        return b_2.d(module.getNotificationHelper());
    }

    @Override
    public NotificationHelper get(){
        return provideNotificationHelper(module);
    }
}
