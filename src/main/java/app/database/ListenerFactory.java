package app.database;

import checks.NullChecks;

import app.repository.GameScoreSource;

public final class ListenerFactory implements di.InstanceProvider<GameScoreSource> {
    private final NetworkModule module;
    private final di.InstanceProvider<datasource.GameScoreSourceImpl> entityProvider;

    public ListenerFactory(
            NetworkModule module, di.InstanceProvider<datasource.GameScoreSourceImpl> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static ListenerFactory create(
            NetworkModule module, di.InstanceProvider<datasource.GameScoreSourceImpl> entityProvider) {
        return new ListenerFactory(module, entityProvider);
    }

    public static GameScoreSource provideListener(
            NetworkModule module, datasource.GameScoreSourceImpl entity) {
        return NullChecks.checkProvided(module.provideGameScoreSource(entity));
    }

    @Override
    public GameScoreSource get() {
        return provideListener(module, entityProvider.get());
    }
}
