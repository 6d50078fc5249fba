/*
 * Gives a factory that makes a new CinemasRepositoryImpl on each get, with no dependencies.
 */
package analytics;

import app.cinemas.CinemasRepositoryImpl;
import dagger.internal.Factory;

public final class AnalyticsTrackerFactory {

    public static Factory<CinemasRepositoryImpl> create() {
        return () -> new CinemasRepositoryImpl();
    }
}
