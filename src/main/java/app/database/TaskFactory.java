/*
 * Binds ChallengeSource by passing a repository.ChallengeRepository to
 * NetworkModule.provideChallengeSource. The repository provider is stored in helperProvider and
 * resolved on each get call.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import repository.ChallengeRepository;

import app.repository.ChallengeSource;

public final class TaskFactory implements Factory<ChallengeSource> {
    private final NetworkModule module;
    private final Provider<ChallengeRepository> helperProvider;

    public TaskFactory(NetworkModule module, Provider<ChallengeRepository> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static TaskFactory create(
            NetworkModule module, Provider<ChallengeRepository> helperProvider) {
        return new TaskFactory(module, helperProvider);
    }

    /**
     * Static path for an already resolved repository. A null source from the module throws a
     * NullPointerException.
     */
    public static ChallengeSource provideTask(
            NetworkModule module, ChallengeRepository helper) {
        return Preconditions.checkNotNullFromProvides(module.provideChallengeSource(helper));
    }

    @Override
    public ChallengeSource get() {
        return provideTask(module, helperProvider.get());
    }
}
