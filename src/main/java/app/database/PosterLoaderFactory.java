/*
 * Each get asks the module's createProfileHelper for a PosterLoader and throws if it returns null.
 */
package app.database;

import app.ui.PosterLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PosterLoaderFactory {

    public static Factory<PosterLoader> create(AppModule module) {
        return () -> Preconditions.checkNotNullFromProvides(module.createProfileHelper());
    }
}
