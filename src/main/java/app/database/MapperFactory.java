/*
 * Binds OrderSource to whatever NetworkModule.provideOrderSource returns for a
 * datasource.OrderSourceImpl. The implementation provider is resolved on each get call and its
 * value is passed straight through.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.repository.OrderSource;

public final class MapperFactory implements Factory<OrderSource> {
    private final NetworkModule module;
    private final Provider<datasource.OrderSourceImpl> mapperProvider;

    public MapperFactory(
            NetworkModule module, Provider<datasource.OrderSourceImpl> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static MapperFactory create(
            NetworkModule module, Provider<datasource.OrderSourceImpl> mapperProvider) {
        return new MapperFactory(module, mapperProvider);
    }

    /**
     * The mapper argument is the OrderSourceImpl itself. A null OrderSource from the module throws
     * a NullPointerException.
     */
    public static OrderSource provideMapper(
            NetworkModule module, datasource.OrderSourceImpl mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderSource(mapper));
    }

    @Override
    public OrderSource get() {
        return provideMapper(module, mapperProvider.get());
    }
}
