package app.database;

import checks.NullChecks;

import datasource.ChallengeSourceImpl;

import app.repository.ChallengeSource;

public final class TaskFactory implements di.InstanceProvider<ChallengeSource> {
    private final NetworkModule module;
    private final di.InstanceProvider<ChallengeSourceImpl> helperProvider;

    public TaskFactory(NetworkModule module, di.InstanceProvider<ChallengeSourceImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static TaskFactory create(
            NetworkModule module, di.InstanceProvider<ChallengeSourceImpl> helperProvider) {
        return new TaskFactory(module, helperProvider);
    }

    public static ChallengeSource provideTask(
            NetworkModule module, ChallengeSourceImpl helper) {
        return NullChecks.checkProvided(module.provideChallengeSource(helper));
    }

    @Override
    public ChallengeSource get() {
        return provideTask(module, helperProvider.get());
    }
}
