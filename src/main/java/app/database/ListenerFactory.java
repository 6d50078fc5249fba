/*
 * Binds GameScoreSource by passing a repository.GameRepository to
 * NetworkModule.provideGameScoreSource. It holds a NetworkModule rather than an AppModule. The
 * repository provider is resolved inside every get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.repository.GameScoreSource;

public final class ListenerFactory implements Factory<GameScoreSource> {
    private final NetworkModule module;
    private final Provider<repository.GameRepository> entityProvider;

    public ListenerFactory(
            NetworkModule module, Provider<repository.GameRepository> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static ListenerFactory create(
            NetworkModule module, Provider<repository.GameRepository> entityProvider) {
        return new ListenerFactory(module, entityProvider);
    }

    /**
     * Static path that takes an already resolved repository. A null source from the module raises
     * a NullPointerException.
     */
    public static GameScoreSource provideListener(
            NetworkModule module, repository.GameRepository entity) {
        return Preconditions.checkNotNullFromProvides(module.provideGameScoreSource(entity));
    }

    @Override
    public GameScoreSource get() {
        return provideListener(module, entityProvider.get());
    }
}
