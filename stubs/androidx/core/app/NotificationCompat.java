// Stand-in for androidx.core.app.NotificationCompat (AndroidX is not on Maven Central): only what this app calls.
// Its Builder fills a framework Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

    protected NotificationCompat() {
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Builds directly on the framework's Notification.Builder(Context, String), which
            // needs API 26. AndroidX's builder also works below that level.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setStyle(Style style) {
            builder.setStyle(style == null ? null : style.toFramework());
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    /** A rich notification style. */
    public abstract static class Style {
        abstract Notification.Style toFramework();
    }

    /** Shows a large block of text. */
    public static class BigTextStyle extends Style {
        private CharSequence bigText;

        public BigTextStyle() {
        }

        public BigTextStyle bigText(CharSequence text) {
            bigText = text;
            return this;
        }

        @Override
        Notification.Style toFramework() {
            return new Notification.BigTextStyle().bigText(bigText);
        }
    }
}
