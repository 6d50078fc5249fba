/*
 * A dagger Factory giving a new EventLogger on every get().
 */
package eventlog;

import app.logging.EventLogger;
import dagger.internal.Factory;

public final class EventLoggerFactory {

    public static Factory<EventLogger> create() {
        return () -> new EventLogger();
    }
}
