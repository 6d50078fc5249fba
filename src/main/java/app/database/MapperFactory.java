package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.repository.OrderSource;

public final class MapperFactory implements Factory<OrderSource> {
    private final NetworkModule module;
    private final Provider<repository.OrderRepository> mapperProvider;

    public MapperFactory(
            NetworkModule module, Provider<repository.OrderRepository> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static MapperFactory create(
            NetworkModule module, Provider<repository.OrderRepository> mapperProvider) {
        return new MapperFactory(module, mapperProvider);
    }

    public static OrderSource provideMapper(
            NetworkModule module, repository.OrderRepository mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderSource(mapper));
    }

    @Override
    public OrderSource get() {
        return provideMapper(module, mapperProvider.get());
    }
}
