package app.database;

import checks.NullChecks;

import app.repository.OrderSource;

public final class MapperFactory implements di.InstanceProvider<OrderSource> {
    private final NetworkModule module;
    private final di.InstanceProvider<datasource.OrderSourceImpl> mapperProvider;

    public MapperFactory(
            NetworkModule module, di.InstanceProvider<datasource.OrderSourceImpl> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static MapperFactory create(
            NetworkModule module, di.InstanceProvider<datasource.OrderSourceImpl> mapperProvider) {
        return new MapperFactory(module, mapperProvider);
    }

    public static OrderSource provideMapper(
            NetworkModule module, datasource.OrderSourceImpl mapper) {
        return NullChecks.checkProvided(module.provideOrderSource(mapper));
    }

    @Override
    public OrderSource get() {
        return provideMapper(module, mapperProvider.get());
    }
}
