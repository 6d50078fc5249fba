/*
 * Binds OrderStore through AppModule.provideOrderStore, which receives an OrderRepository from the
 * stored provider. The repository is resolved inside get on every call, never at construction.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.orders.repository.OrderRepository;
import app.orders.repository.OrderStore;

public final class NotifierFactory implements Factory<OrderStore> {
    private final AppModule module;
    private final Provider<OrderRepository> entityProvider;

    public NotifierFactory(
            AppModule module, Provider<OrderRepository> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static NotifierFactory create(
            AppModule module, Provider<OrderRepository> entityProvider) {
        return new NotifierFactory(module, entityProvider);
    }

    /**
     * Takes an already resolved repository. If the module returns null, a NullPointerException is
     * thrown.
     */
    public static OrderStore provideNotifier(
            AppModule module, OrderRepository entity) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderStore(entity));
    }

    @Override
    public OrderStore get() {
        return provideNotifier(module, entityProvider.get());
    }
}
